// Stand-in for Google Pay (play-services-wallet), which no registry here serves; it answers "not ready" / cancelled.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PaymentDataRequest {
    boolean phoneNumberRequired;
    boolean emailRequired;
    boolean shippingAddressRequired;
    boolean uiRequired = true;
    TransactionInfo transactionInfo;
    final List<Integer> allowedPaymentMethods = new ArrayList<>();
    CardRequirements cardRequirements;
    PaymentMethodTokenizationParameters paymentMethodTokenizationParameters;
    String json;

    private PaymentDataRequest() {}

    public static PaymentDataRequest fromJson(String json) {
        PaymentDataRequest request = new PaymentDataRequest();
        request.json = json;
        return request;
    }

    public static Builder newBuilder() {
        return new PaymentDataRequest().new Builder();
    }

    public final class Builder {
        private Builder() {}

        public Builder setPhoneNumberRequired(boolean required) {
            phoneNumberRequired = required;
            return this;
        }

        public Builder setEmailRequired(boolean required) {
            emailRequired = required;
            return this;
        }

        public Builder setShippingAddressRequired(boolean required) {
            shippingAddressRequired = required;
            return this;
        }

        public Builder setTransactionInfo(TransactionInfo info) {
            transactionInfo = info;
            return this;
        }

        /**
         * An empty collection is kept here, while Google Pay rejects a null or empty one.
         */
        public Builder addAllowedPaymentMethods(Collection<Integer> methods) {
            allowedPaymentMethods.addAll(methods);
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            cardRequirements = requirements;
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters params) {
            paymentMethodTokenizationParameters = params;
            return this;
        }

        public Builder setUiRequired(boolean required) {
            uiRequired = required;
            return this;
        }

        /**
         * Returns the request unchecked, whereas Google Pay's build fails when required parts such
         * as transaction info are missing.
         */
        public PaymentDataRequest build() {
            return PaymentDataRequest.this;
        }
    }
}
