package com.seltatix.apps.stock.views.dashboard;

import bj.a_2;

import ni.d_2;

public final class DashboardViewModelKeyProvider implements a_2 {
  /**
   * The key comes from the class name above, so renaming the view model changes the key.
   */
  public static String getKey() {
    return d_2.d(DashboardViewModelClassName.getViewModelClassName());
  }
}
