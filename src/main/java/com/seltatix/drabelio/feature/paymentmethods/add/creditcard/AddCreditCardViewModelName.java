package com.seltatix.drabelio.feature.paymentmethods.add.creditcard;

public final class AddCreditCardViewModelName {

    /**
     * @return The fully qualified class name for the provided ViewModel
     */
    public static String getViewModelClassName() {
        // Plain string the compiler does not check. Renaming or moving the ViewModel needs this
        // updated.
        return "com.seltatix.drabelio.feature.paymentmethods.add.creditcard.AddCreditCardViewModel";
    }
}
