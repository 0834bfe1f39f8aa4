// Stand-in for Google Pay (play-services-wallet), which no registry here serves; it answers "not ready" / cancelled.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    final List<Integer> allowedCardNetworks = new ArrayList<>();
    boolean allowPrepaidCards = true;
    boolean billingAddressRequired;

    private CardRequirements() {}

    public static Builder newBuilder() {
        return new CardRequirements().new Builder();
    }

    public final class Builder {
        private Builder() {}

        /**
         * An empty collection is taken without complaint here, unlike Google Pay, which rejects a
         * null or empty one.
         */
        public Builder addAllowedCardNetworks(Collection<Integer> networks) {
            allowedCardNetworks.addAll(networks);
            return this;
        }

        public Builder setAllowPrepaidCards(boolean allow) {
            allowPrepaidCards = allow;
            return this;
        }

        public Builder setBillingAddressRequired(boolean required) {
            billingAddressRequired = required;
            return this;
        }

        public CardRequirements build() {
            return CardRequirements.this;
        }
    }
}
