package app.review;

/**
 * Entry point through which the fragment component injects MainAppReviewDialog.
 */
public interface ReviewPromptInjector {
  void inject(MainAppReviewDialog dialog);
}
