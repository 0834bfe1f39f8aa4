package app.review;

import app.onboarding.callbacks.UserListener;
import app.result.StoreSource;

/**
 * Writes MainAppReviewDialog's two fields; both must be set before the dialog's buttons are used.
 */
public final class MainAppReviewDialogInjector {
  public static void injectRepository(MainAppReviewDialog instance, StoreSource repository) {
    instance.userRepository = repository;
  }

  public static void injectUserListener(MainAppReviewDialog instance, UserListener analytics) {
    instance.analytics = analytics;
  }
}
