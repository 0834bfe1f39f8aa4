/*
 * Injection entry point HiltOnBoardingActivity casts the generated component to before injecting.
 */
package com.seltatix.apps.stock.views.onboarding;

public interface OnBoardingActivityInjector {
  void injectActivity(OnBoardingActivity activity);
}
