/*
 * Picks one of four fixed promo cards for the dashboard from the current weekday and hour.
 * observePromo turns the hour into a DayPart, then selectPromo reads the weekday and walks an
 * ordered list of rules. The chosen card is emitted once. The cards are shared constants in the
 * companion object, and the fallbacks reuse them instead of adding new cards.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import com.zipscene.mobile.sns.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import user.UserRepository

class DashboardPromoRepository(
    private val context: Context,
    private val userRepository: UserRepository
) : PromoSource {

    companion object {
        private val giftCardsPromo = DashboardData(
            title = R.string.gift_cards_title,
            subtitle = R.string.gift_cards_subtitle,
            info = R.string.gift_cards_details,
            hours = R.string.gift_cards_info,
            contentDescription = R.string.gift_cards_image_alt_text,
            image = R.drawable.img_texas_roadhouse_ribbon_gift_card_promo
        )

        private val lunchPromo = DashboardData(
            title = R.string.lunch_title,
            subtitle = R.string.lunch_subtitle,
            info = R.string.lunch_details,
            hours = R.string.lunch_info,
            contentDescription = R.string.lunch_image_alt_text,
            image = R.drawable.img_chicken_critter_salad_promo
        )

        private val handCutSteaksPromo = DashboardData(
            title = R.string.hand_cut_steaks_title,
            subtitle = R.string.hand_cut_steaks_subtitle,
            info = R.string.hand_cut_steaks_details,
            hours = R.string.hand_cut_steaks_info,
            contentDescription = R.string.hand_cut_steaks_image_alt_text,
            image = R.drawable.img_ribeye_overhead_promo
        )

        private val boneRibsPromo = DashboardData(
            title = R.string.bone_ribs_title,
            subtitle = R.string.bone_ribs_subtitle,
            info = R.string.bone_ribs_details,
            hours = R.string.bone_ribs_info,
            contentDescription = R.string.bone_ribs_info_image_alt_text,
            image = R.drawable.img_ribs_full_slab_promo
        )

        /**
         * Each fallback alias points at the same instance as a named card, so a fallback choice is
         * equal to the card a rule would pick.
         */
        private val morningFallbackPromo = giftCardsPromo
        private val afternoonFallbackPromo = boneRibsPromo
        private val eveningFallbackPromo = handCutSteaksPromo
    }

    /**
     * Builds a fresh local date-time in the device's default zone on each call.
     */
    private fun currentWeekday(): Weekday {
        // Each number is matched against that Weekday's day value, and any number left unmatched
        // falls to SUNDAY.
        return when (org.joda.time.LocalDateTime().dayOfWeek) {
            Weekday.MONDAY.day -> Weekday.MONDAY
            Weekday.TUESDAY.day -> Weekday.TUESDAY
            Weekday.WEDNESDAY.day -> Weekday.WEDNESDAY
            Weekday.THURSDAY.day -> Weekday.THURSDAY
            Weekday.FRIDAY.day -> Weekday.FRIDAY
            Weekday.SATURDAY.day -> Weekday.SATURDAY
            else -> Weekday.SUNDAY
        }
    }

    private fun isMorning(time: DayPart): Boolean {
        return time == DayPart.MORNING
    }

    private fun selectPromo(time: DayPart): DashboardData {
        val day = currentWeekday()

        // The rules cover separate day and hour slots. For example, Sunday 10:00 is MORNING and
        // gets lunch, while Sunday 18:00 is EVENING and gets ribs.
        return when {
            day == Weekday.TUESDAY || day == Weekday.THURSDAY -> {
                Logger.debug("Promo GIFT_CARDS_PROMO, $day, $time")
                giftCardsPromo
            }
            isMorning(time) && (day == Weekday.SATURDAY || day == Weekday.SUNDAY) -> {
                Logger.debug("Promo LUNCH_PROMO, $day, $time")
                lunchPromo
            }
            day == Weekday.MONDAY || day == Weekday.WEDNESDAY -> {
                Logger.debug("Promo HAND_CUT_STEAKS_PROMO, $day, $time")
                handCutSteaksPromo
            }
            (day == Weekday.FRIDAY || day == Weekday.SUNDAY) && (time == DayPart.AFTERNOON || time == DayPart.EVENING) -> {
                Logger.debug("Promo BONE_RIBS_PROMO, $day, $time")
                boneRibsPromo
            }
            else -> {
                Logger.debug("No other cases triggered, using fallback promo, $day, $time")
                when (time) {
                    DayPart.MORNING -> morningFallbackPromo
                    DayPart.AFTERNOON -> afternoonFallbackPromo
                    DayPart.EVENING -> eveningFallbackPromo
                }
            }
        }

    }

    private fun currentDayPart(): DayPart {
        // Joda gives hours 0 to 23 and the ends are exclusive, so 11:00 is AFTERNOON, 17:00 is
        // EVENING, and the else branch catches every hour from 17 on.
        val hour = org.joda.time.LocalDateTime().hourOfDay
        return when {
            DayPart.MORNING.start <= hour && hour < DayPart.MORNING.end -> DayPart.MORNING
            DayPart.AFTERNOON.start <= hour && hour < DayPart.AFTERNOON.end -> DayPart.AFTERNOON
            else -> DayPart.EVENING
        }
    }

    /**
     * The flow is cold, so the weekday and hour are read each time it is collected. It emits one
     * promo and then completes.
     */
    override suspend fun observePromo(): Flow<DashboardData> = flow {
        val currentDayPart = currentDayPart()
        val promo = selectPromo(currentDayPart)
        emit(promo)
    }

}
