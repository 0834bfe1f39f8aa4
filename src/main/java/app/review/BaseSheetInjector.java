package app.review;

import app.onboarding.callbacks.ActivityAwareCallback;

/**
 * Writes the shared ActivityAwareCallback into NegativeFeedbackDialog's appReviewActions field.
 */
public final class BaseSheetInjector {
  public static void injectDependency(NegativeFeedbackDialog instance,
      ActivityAwareCallback dependency) {
    instance.appReviewActions = dependency;
  }
}
