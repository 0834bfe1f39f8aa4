/*
 * Sends the app's analytics events to two backends: Firebase Analytics through the private
 * logEvent helper, and mParticle through MPEvent, CommerceEvent and logScreen. Each Firebase
 * method packs its fields into a Bundle and hands it to logEvent. That path depends on the
 * lateinit firebaseAnalytics field, so initialize must run before any Firebase-backed call.
 * mParticle calls go through MParticle.getInstance()?., so they do nothing while mParticle is not
 * started. trackLogin and trackSignUp report to both backends, and trackSignUp also writes profile
 * attributes onto the current mParticle user.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mparticle.MPEvent
import com.mparticle.MParticle
import com.mparticle.commerce.CommerceEvent
import com.mparticle.commerce.Product
import com.mparticle.commerce.TransactionAttributes
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.OrderProduct
import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.views.order.checkout.success.CheckoutSucessArguments
import com.seltatix.apps.stock.views.order.product.ProductConfigurator
import com.seltatix.drabelio.core.api.DeliveryMode
import app.delivery2.FulfillmentMode
import app.model.store.Product2
import app.profile.ApplicationUser
import app.core.AuthManager
import auth.AuthStep
import model.Screen
import model.SignInMethod
import logging.Logger
import org.joda.time.format.DateTimeFormat

/**
 * A process-wide singleton: shared, getInstance and the object name all resolve to this same
 * instance, so Kotlin and Java callers share one firebaseAnalytics handle.
 */
object AnalyticsTracker {
    /** The tracker itself, for callers that write AnalyticsTracker.shared. */
    val shared: AnalyticsTracker get() = this
    /**
     * A single shared ProductMetaData entry with key "upsell-skip" and value "true", held here for
     * other code to attach; nothing in this object reads it.
     */
    val upsellSkipMetaData = ProductMetaData("upsell-skip", "true")
    /**
     * Assigned only by initialize. Reading it before then throws
     * UninitializedPropertyAccessException, and that covers logEvent, every Firebase-backed track
     * method and reset.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Turns a DeliveryMode into the order_method string used by the upsell and cross-sell events.
     * The branches compare against FulfillmentMode constants, so DINEIN is reported as "carhop".
     * Any other value falls to the else branch and embeds its toString, e.g. a mode printing as X
     * gives "unknown(X)".
     */
    private fun deliveryModeName(deliveryMode: DeliveryMode) = when (deliveryMode) {
        FulfillmentMode.PICKUP -> "pickup"
        FulfillmentMode.CURBSIDE -> "curbside"
        FulfillmentMode.DELIVERY -> "delivery"
        FulfillmentMode.DINEIN -> "carhop"
        else -> "unknown($deliveryMode)"
    }

    @JvmStatic
    fun getInstance(): AnalyticsTracker = this

    /**
     * Run once at app start, before any track call that reaches Firebase. Calling it again just
     * rebinds the field to the instance FirebaseAnalytics.getInstance returns for the application
     * context.
     */
    @JvmStatic
    fun initialize(context: Context) {
        // Firebase is bound to the application context of the given context.
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    /**
     * The single funnel to Firebase for this object. The default empty Bundle lets parameterless
     * events such as store_search and opt_in_location skip building one.
     */
    private fun logEvent(event: String, params: Bundle = Bundle()) {
        firebaseAnalytics.logEvent(event, params)
    }

    /**
     * pageNumber is zero-based here and the step name is one-based: page 0 logs
     * "onboarding_viewscreen1" and page 2 logs "onboarding_viewscreen3".
     */
    fun trackOnboardingStep(pageNumber: Int) {
        val params = Bundle().apply {
            putString("step", "onboarding_viewscreen${pageNumber + 1}")
        }
        logEvent("onboarding", params)
    }

    /**
     * Both enums are reduced to their value strings. For example, CartSource.Favorite with
     * OrderEntryPoint.FavoritesList logs type "favorite" and screen "favorites_list".
     */
    fun trackInitiateOrder(
        type: CartSource,
        screen: OrderEntryPoint,
    ) {
        val params = Bundle().apply {
            putString("screen", screen.value)
            putString("type", type.value)
        }
        logEvent("initiate_order", params)
    }

    /** On sign-out: Firebase drops the stored analytics identity and data. */
    fun reset() {
        // Goes through the same lateinit field, so it also throws if initialize has not run.
        firebaseAnalytics.resetAnalyticsData()
    }

    fun trackStoreSearch() {
        logEvent("store_search")
    }

    /**
     * The empty apply block yields an empty Bundle, which is the same as calling logEvent without
     * params.
     */
    fun trackLoginInitiate() {
        val params = Bundle().apply {
        }
        logEvent("initiate_login", params)
    }

    /**
     * Like trackLoginInitiate, this sends only the event name with an empty Bundle.
     */
    fun trackSignupInitiate() {
        val params = Bundle().apply {
        }
        logEvent("initaite_signup", params)
    }


    /**
     * Logs the Firebase "login" event, then calls trackLoginEvent for the mParticle "Log In"
     * event, so one call reports to both backends. Initiate maps to "login_initiate" and Complete
     * to "login_complete". success goes in as a Bundle boolean.
     */
    fun trackLogin(authMethod: SignInMethod, authOrigin: Screen, step: AuthStep, success: Boolean ) {
        val params = Bundle().apply {
            putString("method", authMethod.methodName)
            putString("origin", authOrigin.fromName)
            val stepString = when (step) {
                AuthStep.Initiate -> "login_initiate"
                AuthStep.Complete -> "login_complete"

            }
            // Writes the origin's fromName to the app log each time a login event is tracked,
            // whatever the step or result.
            Logger.log("LOGIN NAME: "+authOrigin.fromName)
            putString("step", stepString)
            putBoolean("operation_successful", success)

        }
        logEvent("login", params)
        trackLoginEvent(authMethod,authOrigin,step,success)
    }


    /**
     * Mirrors trackLogin for sign-up: the Firebase "sign_up" event first, then trackSignUpProfile,
     * which also pushes profile fields to mParticle. Here operation_successful is stored as the
     * string "true" or "false", whereas trackLogin stores a boolean under the same key.
     */
    fun trackSignUp(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) {
        val params = Bundle().apply {
            putString("method", authMethod.methodName)
            putString("origin", authFrom.fromName)
            val stepString = when (step) {
                AuthStep.Initiate -> "signup_initiate"
                AuthStep.Complete -> "signup_complete_profile"
            }
            putString("step", stepString)
            putString("operation_successful", success.toString())

        }
        logEvent("sign_up", params)
        trackSignUpProfile(authMethod,authFrom,step, success)

    }


    /**
     * operation_successful is the constant true, so every logout event reports success regardless
     * of what happened.
     */
    fun trackLogout(authFrom: Screen) {
        val params = Bundle().apply {
            putString("origin", authFrom.fromName)
            putString("step", "logout_complete")
            putBoolean("operation_successful", true)

        }
        logEvent("account_logout", params)
    }

    /**
     * Reads storeName and storeId and sends the id as a long.
     */
    fun trackLocationDetails(store: Store) {
        val params = Bundle().apply {
            putString("store_name", store.storeName)
            putLong("store_id", store.storeId)
        }
        logEvent("location_viewdetails", params)
    }

    /**
     * Reads store.name and store.id rather than storeName and storeId, and sends store_id through
     * putString, so its type comes from id's string form.
     */
    fun trackViewMenu(store: Store) {
        val params = Bundle().apply {
            putString("store_name", store.name)
            putString("store_id", store.id)
        }
        logEvent("view_menu", params)
    }


    /**
     * trackCrossSellView also logs "view_item_list". That variant sends item_list_id and an items
     * array where this one sends category_id and item_category.
     */
    fun trackCategoryList(productCategoryId: Long, itemCategory: String?) {
        val params = Bundle().apply {
            putLong("category_id", productCategoryId)
            // itemCategory may be null; Bundle.putString accepts null and stores the key with a
            // null value.
            putString("item_category", itemCategory)
        }
        logEvent("view_item_list", params)
    }

    fun trackItemDetailView(itemCategory: String?, itemName: String?, itemId: Long, storeId: Long, storeName: String?) {
        val params = Bundle().apply {
            putString("item_category", itemCategory)
            putString("item_name", itemName)
            putLong("item_id", itemId)
            putString("store_name", storeName)
            putLong("store_id", storeId)
        }
        logEvent("view_item", params)
    }

    /**
     * price is sent twice, under "price" and "value", and currency is fixed to "USD".
     * loyalty_member is a string, e.g. true gives "true". isAsap=false logs order_time "later".
     */
    fun trackAddToCart(itemName: String?, itemId: Long, storeName: String?, price:Double, orderMethod: String, isLoyaltyMember: Boolean, isAsap: Boolean) {
        val params = Bundle().apply {
            putString("item_name", itemName)
            putLong("item_id", itemId)
            putString("order_method", orderMethod)
            putString("loyalty_member", isLoyaltyMember.toString())
            putString("order_time", if (isAsap) "asap" else "later")
            putString("location", storeName)
            putDouble("price", price)
            putDouble("value", price)
            putString("currency", "USD")
        }
        logEvent("add_to_cart", params)
    }

    /**
     * Builds an mParticle ADD_TO_CART commerce event around one product whose quantity is a
     * Double, tagged with the given transaction id. If getInstance() returns null, the event is
     * built but never logged.
     */
    fun trackAddToCartCommerce(productName: String, sku: String,  unitPrice: Double, quantity: Double, transactionId: String) {
        val product =
            Product.Builder(productName, sku, unitPrice).quantity(quantity).build()

        val transactionAttributes = TransactionAttributes(transactionId)
        val event = CommerceEvent.Builder(Product.ADD_TO_CART, product)
            .transactionAttributes(transactionAttributes)
            .build()

        MParticle.getInstance()?.logEvent(event)
    }

    /**
     * This Firebase removal event carries only the name and value, with no currency or id.
     */
    fun trackItemRemoved(itemName: String?, price: Double) {
        val params = Bundle().apply {
            putString("item_name", itemName)
            putDouble("value", price)
        }
        logEvent("remove_from_cart", params)
    }

    /**
     * Same shape as trackAddToCartCommerce, but the action is REMOVE_FROM_CART.
     */
    fun trackRemoveFromCart(productName: String, sku: String,  unitPrice: Double, quantity: Double, transactionId: String) {
        val product =
            Product.Builder(productName, sku, unitPrice).quantity(quantity).build()

        val transactionAttributes = TransactionAttributes(transactionId)
        val event = CommerceEvent.Builder(Product.REMOVE_FROM_CART, product)
            .transactionAttributes(transactionAttributes)
            .build()

        MParticle.getInstance()?.logEvent(event)
    }

    /**
     * Items are flattened into one string using joinToString's default ", " separator. For
     * example, two lines give "Fries (ID: 12, Quantity: 2), Shake (ID: 7, Quantity: 1)". storeName
     * is sent under both store_name and location, and the discount amount goes into coupon as a
     * number.
     */
    fun trackBeginCheckout(items: List<BasketProduct>, total: Double, discount: Double, orderMethod: String,
                           isAsap: Boolean, storeName: String, isLoyaltyMember: Boolean) {
        val params = Bundle().apply {
            putString("items", items.joinToString { "${it.name} (ID: ${it.productId}, Quantity: ${it.quantity})" })
            putString("store_name", storeName)
            putString("location", storeName)
            putDouble("coupon", discount)
            putDouble("value", total)
            putString("currency", "USD")
            putString("order_method", orderMethod)
            putString("order_time", if (isAsap) "asap" else "later")
            putString("loyalty_member", isLoyaltyMember.toString())

        }
        logEvent("begin_checkout", params)
    }

    /**
     * Uses the same event name as trackPaymentInfo, but here the card-saving flag is keyed
     * "save_on_file".
     */
    fun trackAddPaymentInfo(type: String, isMember: Boolean?, saveOnFile: Boolean) {
        val params = Bundle().apply {
            putString("payment_type", type)
            // An unknown membership (no user loaded) is sent as "false".
            putString("loyalty_member", (isMember == true).toString())
            putString("save_on_file", saveOnFile.toString())
        }
        logEvent("add_payment_info", params)
    }

    /**
     * A null orderId stores transaction_id as null. Rewards are joined by name, so an empty list
     * gives "". order_type is always the literal "individual". tax, coupon, shipping and value are
     * numeric, with currency "USD".
     */
    fun trackPurchase(
        orderId: String?,
        items: List<BasketProduct>,
        storeName: String,
        taxAmount: Double,
        discountAmount: Double,
        deliveryAmount: Double,
        orderTotal: Double,
        orderMethod: String,
        isAsap: Boolean,
        isLoyaltyMember: Boolean,
        rewards: List<LoyaltyReward>
    ) {
        val params = Bundle().apply {
            putString("transaction_id", orderId)
            putString("items", items.joinToString { "${it.name} (ID: ${it.productId}, Quantity: ${it.quantity})" })
            putString("location", storeName)
            putString("order_method", orderMethod)
            putString("order_time", if (isAsap) "asap" else "later")
            putString("loyalty_member", isLoyaltyMember.toString())
            putString("order_type", "individual")
            putString("reward", rewards.joinToString { it.name })
            putDouble("tax", taxAmount)
            putDouble("coupon", discountAmount)
            putDouble("shipping", deliveryAmount)
            putDouble("value", orderTotal)
            putString("currency", "USD")
        }
        logEvent("purchase", params)
    }

    /**
     * items is the list's own toString, "[...]" wrapping each OrderProduct's toString, and not the
     * name/ID/Quantity format the basket events use.
     */
    fun trackRefund(
        items: List<OrderProduct>,
        tax: Double,
        coupon: Double,
        value: Double,
        orderId: String?
    ) {
        val params = Bundle().apply {
            putDouble("value", value)
            putDouble("tax", tax)
            putString("items", items.toString())
            putDouble("coupon", coupon)
            putString("currency", "USD")
            putString("transaction_id", orderId)

        }
        logEvent("refund", params)
    }

    /**
     * orderTime must equal "asap" exactly to log "asap"; any other string, including "ASAP" or "",
     * logs "later". value is a string from Double.toString, e.g. 12.5 gives "12.5".
     */
    fun trackAddFavorite(orderProducts:List<OrderProduct>,deliveryMode: String,total:Double,orderTime:String) {
        val params = Bundle().apply {
            putString("currency", "USD")
            putString("items", orderProducts.joinToString { "${it.name} (ID: ${it.productId}, Quantity: ${it.quantity})" })
            putString("value",total.toString())
            if (orderTime=="asap"){
                putString("order_time", "asap")
            } else {
                putString("order_time", "later")
            }
            putString("order_method", deliveryMode)
        }
        logEvent("add_favorite", params)
    }

    /**
     * The basket-based twin of trackAddFavorite. It logs the same "add_favorite" event but takes a
     * Boolean instead of comparing a string.
     */
    fun trackAddFavoriteAsap(orderProducts:List<BasketProduct>,deliveryMode: String,total:Double,isAsap: Boolean) {
        val params = Bundle().apply {
            putString("currency", "USD")
            putString("items", orderProducts.joinToString { "${it.name} (ID: ${it.productId}, Quantity: ${it.quantity})" })
            putString("value",total.toString())
            if (isAsap){
                putString("order_time", "asap")
            } else {
                putString("order_time", "later")
            }
            putString("order_method", deliveryMode)
        }
        logEvent("add_favorite", params)
    }

    /**
     * Also logs "add_payment_info", here with saved_payment and a currency. A null loyaltyMember
     * is sent as the string "null", because Boolean?.toString() yields "null".
     */
    fun trackPaymentInfo(paymentType: String?, loyaltyMember: Boolean?, savedPayment: Boolean) {
        val params = Bundle().apply {
            putString("currency", "USD")
            putString("payment_type", paymentType)
            putString("loyalty_member", loyaltyMember.toString())
            putString("saved_payment", savedPayment.toString())
        }
        logEvent("add_payment_info", params)
    }

    /**
     * Sends the event name with an empty Bundle and no map details.
     */
    fun trackMapInteraction() {
        val params = Bundle().apply {
        }
        logEvent("map_interaction", params)
    }

    fun trackLocationOptIn() {
        logEvent("opt_in_location")
    }

    fun trackLocationOptOut() {
        logEvent("opt_out_location")
    }

    /**
     * This and trackItemView are mParticle screen views, not Firebase events. Each carries a
     * single-entry attribute map.
     */
    fun trackCategoryView(categoryName: String) {
        val attrs = HashMap<String, String>()
        attrs["category_name"] = categoryName

        MParticle.getInstance()?.logScreen("View Category", attrs)
    }

    fun trackItemView(itemName: String) {
        val attrs = HashMap<String, String>()
        attrs["item_name"] = itemName

        MParticle.getInstance()?.logScreen("View Item", attrs)
    }

    /**
     * consent_status is fixed to "true". Within this object it is reached from trackSignUpProfile
     * only when the signed-in user's emailSubscription is true.
     */
    fun trackMarketingConsent() {
        val eventAttrs = mapOf("consent_status" to "true")

        val mPEvent =
            MPEvent.Builder("Set Marketing Consent", MParticle.EventType.Other)
                .customAttributes(eventAttrs).build()
        MParticle.getInstance()?.logEvent(mPEvent)
    }


    /**
     * Logs "Sign Up" with the method name, then reads AuthManager's current user cast to
     * ApplicationUser?. A user of another type would throw ClassCastException at the cast. A null
     * user skips the consent event and every profile attribute except terms_conditions_accepted.
     */
    fun trackSignUpProfile(authMethod: SignInMethod, authFrom: Screen, step: AuthStep, success: Boolean) {
        val eventAttrs = mapOf("method" to authMethod.methodName)

        val mPEvent =
            MPEvent.Builder("Sign Up", MParticle.EventType.Other)
                .customAttributes(eventAttrs).build()
        MParticle.getInstance()?.logEvent(mPEvent)

        val userProfile = (AuthManager.getInstance().user as ApplicationUser?)

        if (userProfile?.emailSubscription == true) {
            trackMarketingConsent()
        }

        // currentUser is null when mParticle is not started or has no identified user. Every
        // setUserAttribute below is then skipped through ?..
        val userAttr = MParticle.getInstance()?.Identity()?.currentUser
        userProfile?.firstName?.let {
            userAttr?.setUserAttribute(MParticle.UserAttributes.FIRSTNAME, it)
        }
        userProfile?.lastName?.let {
            userAttr?.setUserAttribute(MParticle.UserAttributes.LASTNAME, it)
        }

        userProfile?.contactNumber?.let {
            userAttr?.setUserAttribute(MParticle.UserAttributes.MOBILE_NUMBER, it)
        }

        // The value from getProfileExtraValue is stored under a custom user-attribute key, and
        // only when it is non-null.
        userProfile?.getProfileExtraValue()?.let {
            userAttr?.setUserAttribute("Galberia_favorite_location", it)
        }

        // Formats birthdayDate with the Joda pattern yyyy-MM-dd, zero-padding month and day,
        // before storing it as "dob".
        userProfile?.birthdayDate?.let {
            val fmt = DateTimeFormat.forPattern("yyyy-MM-dd")
            val st = fmt.print(it)
            userAttr?.setUserAttribute("dob", st)
        }
        // Set whenever an mParticle current user exists, even if the app user could not be read.
        userAttr?.setUserAttribute("terms_conditions_accepted", true)
    }


    /**
     * Sends the mParticle "Log In" event with only the method attribute. origin, step and success
     * reach Firebase through trackLogin but not this event.
     */
    fun trackLoginEvent(authMethod: SignInMethod, authOrigin: Screen, step: AuthStep, success: Boolean) {
        AuthManager.getInstance().user

        val eventAttrs = mapOf("method" to authMethod.methodName)

        val mPEvent =
            MPEvent.Builder("Log In", MParticle.EventType.Other)
                .customAttributes(eventAttrs).build()
        MParticle.getInstance()?.logEvent(mPEvent)
    }

    /**
     * Builds one mParticle PURCHASE commerce event with one Product per basket line. Revenue and
     * tax come from the placed order (recentOrder). Coupon, reward, store and order details travel
     * as string custom attributes.
     */
    fun trackCheckoutSuccess(args: CheckoutSucessArguments, deliveryModeType: String) {

        val itemPrice = args.basket.total
        val orderValue = args.recentOrder.total
        val taxAmount = args.recentOrder.taxes

        // The builder starts with no product; the loop below adds each basket line through
        // addProduct.
        val builder = CommerceEvent.Builder(Product.PURCHASE, null as Product?)

        for (i in 0 until args.basket.products.size) {
            val product = Product.Builder(
                args.basket.products[i].name,
                "${args.basket.products[i].productId}",
                itemPrice
            )
                .quantity(args.basket.products[i].quantity.toDouble())
                .build()
            builder.addProduct(product)
        }

        // The commerce transaction id is the basket's basketId. The placed order's oloId goes
        // separately into the order_id custom attribute.
        val transactionAttributes = TransactionAttributes(args.basket.basketId)
            .setRevenue(orderValue)
            .setTax(taxAmount)

        // Extract coupon and rewards information
        val couponName = if (args.basket.coupon != null && args.basket.coupon.description != null) args.basket.coupon.description else ""
        // couponAmount is the discount's string form, e.g. a discount of 2.5 becomes "2.5".
        val couponAmount = if (args.basket != null && args.basket.discount.toString() != null) args.basket.discount.toString() else ""
        // Only the first applied reward is reported. A null or empty list gives an empty name.
        val rewardName = if (args.basket.appliedRewards != null && !args.basket.appliedRewards.isEmpty() && args.basket.appliedRewards.get(0).name != null) args.basket.appliedRewards.get(0).name else ""
        // reward_amount is the first reward's quantityAvailable as a string. With no rewards it is
        // "0.0".
        val rewardAmount = if (args.basket.appliedRewards != null && !args.basket.appliedRewards.isEmpty() && args.basket.appliedRewards.get(0).quantityAvailable.toString() != null) args.basket.appliedRewards.get(0).quantityAvailable.toString() else "0.0"

        // Extract store details
        val storeNumber = args.basket.store.storeNumber
        val storeName = args.basket.store.storeName
        // The address fields come from address_2 on the basket's store.
        val storeAddress = args.basket.store.address_2.street
        val storeCity = args.basket.store.address_2.city
        val storeState = args.basket.store.address_2.state
        val storeZip = args.basket.store.address_2.zip

        // Prepare custom attributes
        val customAttributes: Map<String, String> = mapOf(
            "cart_origin" to when {
                // A basket started from a favourite keeps that favourite; nothing marks a reorder.
                args.basket.favoriteOrder != null -> "favorite"
                else -> "new"
            },
            "order_id" to args.recentOrder.oloId,
            "order_type" to deliveryModeType,
            "coupon_name" to couponName,
            "coupon_amount" to couponAmount,
            "reward_name" to rewardName,
            "reward_amount" to rewardAmount,
            "store_number" to storeNumber,
            "store_name" to storeName,
            "store_address" to storeAddress,
            "store_city" to storeCity,
            "store_state" to storeState,
            "store_zip" to storeZip
        )

        // The setters modify builder itself. The object this build() returns is not kept, and the
        // builder.build() on the next statement produces the event that is logged.
        builder
            .transactionAttributes(transactionAttributes)
            .customAttributes(customAttributes)
            .build()
        MParticle.getInstance()?.logEvent(builder.build())

    }

    /**
     * Logs a screen view with an empty attribute map.
     */
    fun trackScanQrCode() {
        val attrs = HashMap<String, String>()

        MParticle.getInstance()?.logScreen("Scan QR Code", attrs)
    }

    /**
     * amount and redemptionCode are passed through unchanged as string attributes.
     */
    fun trackRedeemReward(amount: String, redemptionCode: String) {

        val eventAttrs = mapOf("redemption_amount" to amount, "redemption_code" to redemptionCode)
        val mPEvent = MPEvent.Builder("Redeem Reward", MParticle.EventType.Other)
                .customAttributes(eventAttrs).build()

        MParticle.getInstance()?.logEvent(mPEvent)
    }
    /**
     * userType is sent as given under account_status, with no mapping.
     */
    fun trackUserType(userType: String) {
        val params = Bundle().apply {
            putString("account_status", userType)
        }
        logEvent("user_type", params)
    }

    /**
     * loyaltyMember arrives already as a string and is sent unchanged, while the other events here
     * convert a Boolean. orderMethod may be null.
     */
    fun trackCartView(
        orderMethod: String?,
        isAsap: Boolean,
        items: List<BasketProduct>,
        price: Double,
        loyaltyMember: String,
        storeName: String
    ) {
        val params = Bundle().apply {
            putString("currency", "USD")
            putString("order_method", orderMethod)
            putString("order_time", if (isAsap) "asap" else "later")
            putString("location", storeName)
            putString("items", items.joinToString { "${it.name} (ID: ${it.productId}, Quantity: ${it.quantity})" })

            putDouble("value", price)
            putString("loyalty_member",loyaltyMember)
        }
        logEvent("view_cart", params)
    }

    /**
     * The numbers become strings because the attribute map is String to String. For example, 3
     * items totalling 24.0 give "3" and "24.0".
     */
    fun trackCancelOrder(itemCount: Int, totalAmount: Double, transactionId: String) {
        val eventAttrs = mapOf(
            "item_count" to itemCount.toString(),
            "total_amount" to totalAmount.toString(),
            "transaction_id" to transactionId
        )

        val mPEvent = MPEvent.Builder("Cancel Order", MParticle.EventType.Other)
            .customAttributes(eventAttrs)
            .build()
        MParticle.getInstance()?.logEvent(mPEvent)
    }

    /**
     * The modifier's name fills both upsell_name and item, and its cost is the value. The delivery
     * mode passes through deliveryModeName.
     */
    fun trackUpsellTap(productModifier: ProductModifier, deliveryMode: DeliveryMode) {
        val params = Bundle().apply {
            putString("upsell_name", productModifier.name)
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", productModifier.cost)
            putString("currency", "USD")
            putString("item", productModifier.name)
        }
        logEvent("upsell_tap", params)
    }


    /**
     * Like trackUpsellTap, but logs "upsell_add" and adds the chosen quantity as an int.
     */
    fun trackUpsellAdd(productModifier: ProductModifier, quantity: Int, deliveryMode: DeliveryMode) {
        val params = Bundle().apply {
            putString("upsell_name", productModifier.name)
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", productModifier.cost)
            putInt("quantity", quantity)
            putString("currency", "USD")
            putString("item", productModifier.name)
        }
        logEvent("upsell_add", params)
    }

    /**
     * Reports a single cross-sell product with its cost as value.
     */
    fun trackCrossSellItemView(product: Product2, deliveryMode: DeliveryMode) {
        val params = Bundle().apply {
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", product.cost)
            putString("currency", "USD")
            putString("item", product.name)

        }
        logEvent("cross_sell_view", params)
    }

    /**
     * value is the configurator's totalCost and quantity its quantity; the item name comes from
     * the configured product.
     */
    fun trackCrossSellAdd(productModel: ProductConfigurator, deliveryMode: DeliveryMode) {
        val params = Bundle().apply {
            putString("order_method", deliveryModeName(deliveryMode))
            putDouble("value", productModel.totalCost)
            putInt("quantity", productModel.quantity)
            putString("currency", "USD")
            putString("item", productModel.product.name)

        }
        logEvent("cross_sell_add", params)
    }

    /**
     * Unlike the other list events, items is an array of Bundles, each with item_id as a string,
     * item_name and price. An empty productList sends an empty array.
     */
    fun trackCrossSellView(productList: List<Product2>, deliveryMode: DeliveryMode, storeName: String) {
        val params = Bundle().apply {
            putString("order_method", deliveryModeName(deliveryMode))
            putString("location", storeName)
            putString("item_list_id", "cross_sell_list")
            putString("item_list_name", "Cross Sell")

            val items = productList.map { product ->
                Bundle().apply {
                    putString("item_id", product.productId.toString())
                    putString("item_name", product.name)
                    putDouble("price", product.cost)
                }
            }
            putParcelableArray("items", items.toTypedArray())
        }

        logEvent("view_item_list", params)
    }

    /**
     * storeName may be null and is then stored as a null value.
     */
    fun trackClickToCall(storeId: Long, storeName: String?) {
        val params = Bundle().apply {
            putString("store_name", storeName)
            putLong("store_id", storeId)
        }
        logEvent("click_to_call", params)
    }
    /**
     * productId and errorMessage keep camelCase keys while the reward fields use snake_case. A
     * null errorMessage is stored as null.
     */
    fun trackRewardError(productId: String, rewardId: String, rewardName: String, errorMessage: String?) {
        val params = Bundle().apply {
            putString("productId", productId)
            putString("reward_id", rewardId)
            putString("reward_name", rewardName)
            putString("errorMessage", errorMessage)
        }
        logEvent("reward_error_in_cart", params)
    }

    /**
     * The value strings are what trackInitiateOrder sends as "type".
     */
    enum class CartSource(val value: String) {
        Recent("recent"),
        Favorite("favorite"),
        New("new"),
    }

    /**
     * The value strings are what trackInitiateOrder sends as "screen".
     */
    enum class OrderEntryPoint(val value: String) {
        RecentsList("recents_list"),
        FavoritesList("favorites_list"),
        RecentOrderDetails("recent_order_details"),
        DashboardOrderTab("dashboard_order_tab"),
    }

    fun noop(){

    }
}
