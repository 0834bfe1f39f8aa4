/*
 * Declares suspending gift card operations: listing cards with an optional passcode, creating one,
 * and removing one by uuid.
 */
package app.galberia

import app.talvoza.GalberiaGiftCardResponse

interface GiftCardRepository
{
    suspend fun fetchGiftCards(passcode:String? = null): List<GalberiaGiftCardResponse>
    suspend fun addGiftCard(designId:Int, cardNumber:String, epin:String, name:String): GalberiaGiftCardResponse
    suspend fun unregisterDevice(uuid:String)
}
