/*
 * Injection entry point that HiltInboxFragment casts the generated component to.
 */
package com.seltatix.apps.stock.views.inbox;

public interface InboxFragmentInjector {
  void injectFragment(InboxFragment fragment);
}
