/*
 * Describes a fixed Google Pay setup made of environment, gateway tokenization, accepted cards,
 * payment flags and currency, all set at construction and read-only afterwards. The nested enums
 * pair each card network and payment method with its WalletConstants integer, kept internal to
 * this module. equals and hashCode are written by hand over the same five properties, so two
 * configs built from equal parts compare and hash alike.
 */
package googlepay

import com.google.android.gms.wallet.WalletConstants

class GooglePayV1Config(
  override val environment: GPayConfig.Environment,
  val tokenizationSpecification: TokenizationSpecification,
  val cardParameters: CardsParameters,
  val paymentParameters: PaymentParameters,
  override val currencyConfig: GPayConfig.CurrencyConfig = GPayConfig.CurrencyConfig()
): GPayConfig {

  data class TokenizationSpecification(
    val type: TokenizationType,
    val gateway: String,
    val gatewayMerchantId: String
  ) {
    enum class TokenizationType {
      PAYMENT_GATEWAY
    }
  }

  /**
   * walletConstantId is the WalletConstants integer for the method, readable only within this
   * module.
   */
  enum class PaymentMethod(internal val walletConstantId: Int) {
      CARD(WalletConstants.PAYMENT_METHOD_CARD),
      TOKENIZED_CARDS (WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
  }

  enum class CardNetwork(internal val walletConstantId: Int) {
      AMEX(WalletConstants.CARD_NETWORK_AMEX),
      DISCOVER(WalletConstants.CARD_NETWORK_DISCOVER),
      VISA(WalletConstants.CARD_NETWORK_VISA),
      MASTERCARD(WalletConstants.CARD_NETWORK_MASTERCARD)
  }

  data class CardsParameters(
    val billingAddressRequired: Boolean,
    val allowPrepaidCards: Boolean,
    val supportedNetworks: List<CardNetwork>,
    val supportedMethods: List<PaymentMethod>
  )

  /**
   * Flags are private and read through the is-prefixed getters; each defaults to false, so
   * PaymentParameters() asks for nothing.
   */
  data class PaymentParameters(
    private val phoneNumberRequired: Boolean = false,
    private val emailRequired: Boolean = false,
    private val shippingAddressRequired: Boolean = false,
    private val uiRequired: Boolean = false
  ) {
    val isUiRequired
      get() = uiRequired
    val isPhoneNumberRequired
      get() = phoneNumberRequired
    val isEmailRequired
      get() = emailRequired
    val isShippingAddressRequired
      get() = shippingAddressRequired
  }


  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GooglePayV1Config) return false

    // environment is compared by reference, not with equals; the other four properties use their
    // own equals.
    if (this.environment !== (other as GooglePayV1Config?)!!.environment) return false
    if (this.tokenizationSpecification != other.tokenizationSpecification) return false
    if (this.cardParameters != other.cardParameters) return false
    if (this.paymentParameters != other.paymentParameters) return false
    if (this.currencyConfig != other.currencyConfig) return false
    return true
  }

  /**
   * Folds the five properties with multiplier 31 in the same order equals checks them, so equal
   * configs get equal hashes.
   */
  override fun hashCode(): Int {
    var result = environment.hashCode()
    result = result * 31 + tokenizationSpecification.hashCode()
    result = result * 31 + cardParameters.hashCode()
    result = result * 31 + paymentParameters.hashCode()
    result = result * 31 + currencyConfig.hashCode()
    return result
  }

  override fun toString(): String {
    return "HwayGPayV1Config(environment=$environment, tokenizationSpecification=$tokenizationSpecification, cardParameters=$cardParameters, paymentParameters=$paymentParameters, currencyConfig=$currencyConfig)"
  }
}
