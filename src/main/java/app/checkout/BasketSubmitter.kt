package app.checkout

import app.core.BasketManager
import basket.BasketRepository
import basket.UserInfo
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.sdk.drabelio.olo.extensions.api.PaymentOption
import logging.Logger
import java.time.format.DateTimeFormatter
import kotlin.coroutines.cancellation.CancellationException
import push.PushNotificationRepository
import app.profile.ApplicationUser
import user.UserRepository

class BasketSubmitter(
  private val basketRepository: BasketRepository,
  private val pushNotificationRepository: PushNotificationRepository,
  private val userRepository: UserRepository,
) {
  companion object {
    /**
     * "H" leaves the hour unpadded, e.g. 2024-01-05 9:05:00 rather than 09:05:00.
     */
    private val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm:ss")
  }

  suspend fun submitBasket(
    basket: Basket,
    userInfo: UserInfo,
    requestHeaders: List<Pair<String, String>>,
    paymentOptions: Array<PaymentOption>
  ): RecentOrder =
    try {
      // A missing push token does not stop the submission.
      val token = runCatching { pushNotificationRepository.fetchPushToken() }.getOrNull()
      // Entries are put in order, so a requestHeaders key equal to push-token or Galberia_Token
      // replaces that value.
      val headers = mutableMapOf<String, String>().apply {
        token?.let { t -> put("push-token", t) }
        (userRepository.getCurrentUser() as? ApplicationUser)?.galberiaToken?.token?.let { put("Galberia_Token", it) }
        for (header in requestHeaders) put(header.first, header.second)
      }
      basketRepository.submitBasket(basket, userInfo, headers, *paymentOptions)
    } catch (error: CancellationException) {
      throw error
    } catch (error: Throwable) {
      Logger.logError(error, "Failed to submit Curbsideapp/src/main/java/com/examplevendor/apps/stock/views/order/basketviewmodel/BasketViewModel.kt basket")
      // Any other failure clears the shared basket, then rethrows wrapped in RuntimeException.
      BasketManager.getInstance().clear()
      throw RuntimeException(error)
    }
}
