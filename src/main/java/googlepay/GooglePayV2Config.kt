/*
 * Holds a mutable Google Pay setup whose required parts are lateinit and must all be assigned
 * before the object is read, compared, hashed or printed. Tokenization is a sealed choice between
 * a payment-gateway spec and a direct spec with a protocol version and public key. CardParameters
 * keeps optional settings as nullable values, where null means not given. The outer equals,
 * hashCode and toString walk the same six properties, so any unassigned lateinit one makes them
 * throw UninitializedPropertyAccessException.
 */
package googlepay

class GooglePayV2Config:
  GPayConfig {
  public override lateinit var environment: GPayConfig.Environment
  public var merchantInfo: MerchantInfo? = null
  public var apiVersion: ApiVersion? = null
  public lateinit var tokenizationSpecification: TokenizationSpec
  public lateinit var cardParameters: CardParameters
  public override lateinit var currencyConfig: GPayConfig.CurrencyConfig

  /**
   * Default card parameters have six network names and two auth methods, with every optional
   * setting left null.
   */
  companion object Defaults {
    private val DEFAULT_CARD_PARAMETERS =
      CardParameters(
        allowedCardNetworks = listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA"),
        allowedCardAuthMethods = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")
      )
  }

  /**
   * equals and hashCode ignore type, so two gateway specs with the same gateway and merchant ID
   * are equal whatever type holds; hashCode throws if either lateinit field is unset.
   */
  class PaymentGatewayTokenizationSpecification: TokenizationSpec {
    override var type = ""
    public lateinit var gateway: String
    public lateinit var gatewayMerchantId: String

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PaymentGatewayTokenizationSpecification) return false

      if (this.gateway != other.gateway) return false
      if (this.gatewayMerchantId != other.gatewayMerchantId) return false
      return true
    }

    override fun hashCode(): Int {
      var result = gateway.hashCode()
      result = result * 31 + gatewayMerchantId.hashCode()
      return result
    }

    override fun toString(): String {
      return "PaymentGatewayTokenizationSpecification(gateway=$gateway, gatewayMerchantId=$gatewayMerchantId)"
    }
  }
  /**
   * As with the gateway spec, equality covers only protocolVersion and publicKey and not type, and
   * toString prints the public key in full.
   */
  class DirectTokenizationSpecification: TokenizationSpec {
    override var type = ""
    public lateinit var protocolVersion: String
    public lateinit var publicKey: String

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DirectTokenizationSpecification) return false

      if (this.protocolVersion != other.protocolVersion) return false
      if (this.publicKey != other.publicKey) return false
      return true
    }

    override fun hashCode(): Int {
      var result = protocolVersion.hashCode()
      result = result * 31 + publicKey.hashCode()
      return result
    }

    override fun toString(): String {
      return "DirectTokenizationSpecification(protocolVersion=$protocolVersion, publicKey=$publicKey)"
    }
  }

  /**
   * Lists default to empty and optional values to null; equals compares every field, so a null
   * flag never equals an explicit false.
   */
  class CardParameters(
    val allowedCardNetworks: List<String> = listOf(),
    val allowedCardAuthMethods: List<String> = listOf(),
    val allowPrepaidCards: Boolean? = null,
    val allowCreditCards: Boolean? = null,
    val assuranceDetailsRequired: Boolean? = null,
    val billingAddressRequired: Boolean? = null,
    val billingAddressParameters: BillingAddressParameters? = null,
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CardParameters) return false

      if (this.allowedCardNetworks != other.allowedCardNetworks) return false
      if (this.allowedCardAuthMethods != other.allowedCardAuthMethods) return false
      if (this.allowPrepaidCards != other.allowPrepaidCards) return false
      if (this.allowCreditCards != other.allowCreditCards) return false
      if (this.assuranceDetailsRequired != other.assuranceDetailsRequired) return false
      if (this.billingAddressRequired != other.billingAddressRequired) return false
      if (this.billingAddressParameters != other.billingAddressParameters) return false
      return true
    }

    /**
     * Null values add 0 rather than a Boolean hash. With every default, the empty list hashes to
     * 1, then 1*31+1 = 32, and five more *31 steps give 916132832.
     */
    override fun hashCode(): Int {
      var result = allowedCardNetworks.hashCode()
      result = result * 31 + (allowedCardAuthMethods.hashCode())
      result = result * 31 + (allowPrepaidCards?.hashCode() ?: 0)
      result = result * 31 + (allowCreditCards?.hashCode() ?: 0)
      result = result * 31 + (assuranceDetailsRequired?.hashCode() ?: 0)
      result = result * 31 + (billingAddressRequired?.hashCode() ?: 0)
      result = result * 31 + (billingAddressParameters?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "CardParameters(allowedCardNetworks=$allowedCardNetworks, allowedCardAuthMethods=$allowedCardAuthMethods, allowPrepaidCards=$allowPrepaidCards, allowCreditCards=$allowCreditCards, assuranceDetailsRequired=$assuranceDetailsRequired, billingAddressRequired=$billingAddressRequired, billingAddressParameters=$billingAddressParameters)"
    }
  }

  /**
   * These three classes have no members, so equality is by identity: two separately created
   * instances never compare equal in the outer equals.
   */
  class BillingAddressParameters

  class ApiVersion

  class MerchantInfo


  /**
   * Because it is sealed, the interface can only be implemented in this module and package, so a
   * when over it can cover both nested specs exhaustively.
   */
  sealed interface TokenizationSpec {
    public val type: String
  }


  /**
   * Requires the exact same runtime class; environment is compared by reference and the rest with
   * equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GooglePayV2Config) return false

    if (this.javaClass != other.javaClass) return false
    if (this.merchantInfo != other.merchantInfo) return false
    if (this.environment !== (other as GooglePayV2Config?)!!.environment) return false
    if (this.apiVersion != other.apiVersion) return false
    if (this.tokenizationSpecification != other.tokenizationSpecification) return false
    if (this.cardParameters != other.cardParameters) return false
    if (this.currencyConfig != other.currencyConfig) return false
    return true
  }

  /**
   * Starts at 1 and folds six properties with multiplier 31; a null merchantInfo or apiVersion
   * contributes 0.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result * 31 + (merchantInfo?.hashCode() ?: 0)
    result = result * 31 + environment.hashCode()
    result = result * 31 + (apiVersion?.hashCode() ?: 0)
    result = result * 31 + tokenizationSpecification.hashCode()
    result = result * 31 + cardParameters.hashCode()
    result = result * 31 + currencyConfig.hashCode()
    return result
  }

  override fun toString(): String {
    return "HwayGPayV2Config(merchantInfo=$merchantInfo, environment=$environment, apiVersion=$apiVersion, tokenizationSpecification=$tokenizationSpecification, cardParameters=$cardParameters, currencyConfig=$currencyConfig)"
  }
}
