package app.review

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.util2.ActivityUtils
import com.zipscene.mobile.sns.R

/**
 * Shown after the user answers the review prompt positively: asks for a rating and, on "Rate now",
 * opens the app's store listing.
 */
internal class CatalogComponent : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.app_review_rate_title)
            .setMessage(R.string.app_review_rate_message)
            .setPositiveButton(R.string.app_review_rate_button) { _, _ ->
                ActivityUtils.openStore(requireActivity(), requireContext().packageName)
            }
            .setNegativeButton(R.string.app_review_later_button, null)
            .create()

    companion object Launcher {
        fun show(fragmentManager: FragmentManager) =
            CatalogComponent().show(fragmentManager, "AppReviewRateDialog")
    }
}
