package app.review;

/**
 * Entry point through which the fragment component injects NegativeFeedbackDialog.
 */
public interface ReviewEntryPoint {
  void inject(NegativeFeedbackDialog dialog);
}
