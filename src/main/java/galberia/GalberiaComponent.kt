/*
 * Holds the loyalty client's seven repositories, all fixed at construction. The internal
 * constructor leaves creation to code in this module, such as GalberiaComponentBuilder.build().
 */
package galberia

import user.UserRepository
import app.galberia.GalberiaMetaDataRepository
import app.galberia.GiftCardRepository
import app.redemption.RedemptionService
import checkin.CheckinRepository
import messaging.MessageRepository

/**
 * The loyalty client's repositories, all over one GalberiaApi; GalberiaComponentBuilder makes it.
 */
class GalberiaComponent internal constructor(
    val userRepository: UserRepository,
    val loyaltyRepository: GalberiaRepository,
    val redemptionRepository: RedemptionService,
    val checkinRepository: CheckinRepository,
    val messagesRepository: MessageRepository,
    val metaDataRepository: GalberiaMetaDataRepository,
    private val giftCardRepository: GiftCardRepository,
) {
    /**
     * The gift-card repository is private, so callers reach it only through this method and not
     * through a property like the others.
     */
    fun giftCardRepository(): GiftCardRepository = giftCardRepository
}
