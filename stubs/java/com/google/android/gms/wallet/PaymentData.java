// Stand-in for Google Pay (play-services-wallet), which no registry here serves; it answers "not ready" / cancelled.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private final PaymentMethodToken paymentMethodToken;

    private PaymentData(PaymentMethodToken paymentMethodToken) {
        this.paymentMethodToken = paymentMethodToken;
    }

    /** No Google Pay result is ever delivered here. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return paymentMethodToken;
    }
}
