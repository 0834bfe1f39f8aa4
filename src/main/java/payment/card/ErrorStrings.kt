package payment.card

import com.zipscene.mobile.sns.R

/**
 * String resources shown by the card and gift card forms: the field errors and the gift card
 * screen's title, progress and submit texts.
 */
object ErrorStrings {
    val CARD_NUMBER_ERROR = R.string.pay_error_card_number
    val EXPIRY_ERROR = R.string.pay_error_expiry
    val CVV_ERROR = R.string.pay_error_cvv
    val ZIP_ERROR = R.string.pay_error_zip
    val ADDRESS_ERROR = R.string.pay_error_address
    val CITY_ERROR = R.string.pay_error_city
    val STATE_ERROR = R.string.pay_error_state
    val GIFT_CARD_NUMBER_ERROR = R.string.pay_error_gift_card_number
    val TITLE = R.string.pay_add_gift_card_title
    val PROGRESS = R.string.pay_add_gift_card_progress
    val SUBMIT = R.string.pay_add_gift_card_submit
    /** "Close %1$s": the navigation button's description, formatted with the screen title. */
    val CLOSE_ELEMENT_ADA = R.string.pm_x_close_element_ada
}
