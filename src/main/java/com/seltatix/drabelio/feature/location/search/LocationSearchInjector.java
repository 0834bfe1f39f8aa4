/*
 * The fragment base casts its component to this type and calls injectFragment once.
 */
package com.seltatix.drabelio.feature.location.search;

public interface LocationSearchInjector {
  void injectFragment(LocationSearchFragment fragment);
}
