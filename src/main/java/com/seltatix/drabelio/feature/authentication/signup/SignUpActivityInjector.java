/*
 * The activity base casts its component to this type and calls injectActivity once.
 */
package com.seltatix.drabelio.feature.authentication.signup;

public interface SignUpActivityInjector {
  void injectActivity(SignUpActivity activity);
}
