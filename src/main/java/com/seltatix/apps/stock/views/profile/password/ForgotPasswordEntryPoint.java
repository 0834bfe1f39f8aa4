/*
 * The generated component implements this to inject a ForgotPasswordActivity's members.
 */
package com.seltatix.apps.stock.views.profile.password;

public interface ForgotPasswordEntryPoint {
  void inject(ForgotPasswordActivity activity);
}
