/*
 * Injection hook that Hilt_ChooseRewardAmountFragment casts its component to.
 */
package com.seltatix.apps.stock.views.home.order.dashboard.rewards;

public interface ChooseRewardAmountFragmentInjector {
	public void inject(ChooseRewardAmountFragment chooseRewardAmountFragment);
}
