/*
 * Holds two setters that place a FiServRepository and a UserRepository into the matching fields of
 * a FiServAddCreditCardActivity; each writes the given value as is, null included.
 */
package com.seltatix.apps.stock.views.fiserv;

import di.FiServRepository;

import user.UserRepository;

public final class FiServAddCreditCardFieldInjector {
  public static void injectFiServRepository(FiServAddCreditCardActivity fiServAddCreditCardActivity,
      FiServRepository dependency) {
    fiServAddCreditCardActivity.fiServRepository = dependency;
  }

  public static void injectUserRepository(FiServAddCreditCardActivity fiServAddCreditCardActivity,
      UserRepository dependency) {
    fiServAddCreditCardActivity.userRepository = dependency;
  }
}
