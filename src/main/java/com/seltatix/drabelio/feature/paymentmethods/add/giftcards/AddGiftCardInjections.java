/*
 * Each static method writes one given dependency straight into a field of an AddGiftCardActivity,
 * with no null check.
 */
package com.seltatix.drabelio.feature.paymentmethods.add.giftcards;

import com.seltatix.drabelio.feature.paymentmethods.PaymentMethodEditor;

import user.UserRepository;

public final class AddGiftCardInjections {
    public static void injectGiftCardRepository(AddGiftCardActivity injectTarget,
                                                PaymentMethodEditor dependency) {
        injectTarget.giftCardRepository = dependency;
    }

    /**
     * A repeated call overwrites userRepository, so the last value passed wins.
     */
    public static void injectSecondaryDependency(AddGiftCardActivity injectTarget,
                                                 UserRepository dependency) {
        injectTarget.userRepository = dependency;
    }
}
