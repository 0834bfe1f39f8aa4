package handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store

/** The hand-off a basket should be moved to: the target store plus the mode details. */
sealed interface HandOffData {
    val store: Store
}
