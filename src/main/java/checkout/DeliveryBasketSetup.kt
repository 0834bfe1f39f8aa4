/*
 * Prepares a basket for delivery or dispatch. It sets the address, phone number and delivery mode
 * through the basket service, and when the store is closed now, it asks for a later time wanted.
 */
package checkout

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import app.common.isOpenAt
import app.delivery2.FulfillmentMode
import handoff.DeliveryAddressHandOffMode
import logging.Logger
import app.util.toDeliveryCategory
import app.order2.BasketService
import java.util.Date

class DeliveryBasketSetup(
    private val checkoutRepository: BasketService
) {
    // Aims for 30 minutes after the next opening, or 30 minutes before that day's closing
    private fun computeTimeWanted(
        basket: Basket,
        storeSchedule: StoreSchedule,
    ): BasketTimeWanted {
        val millisFromTime: Long = 1000 * 60 * 30
        // Throws if the schedule has no next available day. Example: if the next day opens at
        // 09:00, 09:30 is tried; if the schedule is not open then and closes at 22:00, 21:30 is
        // used.
        var esda = storeSchedule.nextAvailableDay?.startTime!!.time + millisFromTime
        val esd = Date(esda)
        val esdIsOpen = storeSchedule.isOpenAt(esd)
        if (!esdIsOpen) {
            esda = storeSchedule.nextAvailableDay.endTime.time - millisFromTime
        }
        return BasketTimeWanted(org.joda.time.DateTime(esda))
    }

    fun setupDeliveryBasket(basket: Basket, data: DeliveryAddressHandOffMode): Basket {
        var updatedBasket = when (data.deliveryMode) {
            // Only DISPATCH and DELIVERY are accepted; any other mode throws
            // IllegalStateException.
            FulfillmentMode.DISPATCH -> checkoutRepository.setDispatchAddress(basket, data.deliveryAddress)
            FulfillmentMode.DELIVERY -> checkoutRepository.setDeliveryAddress(basket, data.deliveryAddress)
            else -> throw IllegalStateException("deliveryMode should be DELIVERY OR DISPATCH, but is " + data.deliveryMode)
        }
        checkoutRepository.setPhoneNumber(data.deliveryAddress.phoneNumber)
        updatedBasket =
            checkoutRepository.setDeliveryMode(updatedBasket, data.deliveryMode.toDeliveryCategory())
        // The schedule is read from the store on the basket the service returned; a missing store
        // or schedule skips the time-wanted step.
        val storeSchedule = updatedBasket.store?.getStoreSchedule(CheckoutDeliveryMode.Dispatch.`val`) as StoreSchedule?
        if (storeSchedule != null && !storeSchedule.isOpenAt(Date())) {
            try {
                updatedBasket = checkoutRepository.setTimeWanted(
                    updatedBasket,
                    computeTimeWanted(updatedBasket, storeSchedule)
                )
            } catch (e: Exception) {
                // A failed time-wanted update is only logged, and the basket from before that call
                // is returned.
                Logger.tree.warn("Failure to set time wanted")
            }
        }
        return updatedBasket
    }
}
