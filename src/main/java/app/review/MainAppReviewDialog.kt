/*
 * Shows the first review prompt, which has a positive button, a negative button and a do-not-ask
 * button. Each button sends an analytics event carrying the current user's id. The positive and
 * negative buttons then open a follow-up dialog on the parent fragment manager. The do-not-ask
 * button sets the opt-out flag in AppReviewManager. Both userRepository and analytics are
 * lateinit, so they must be assigned before any view or click code runs.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.onboarding.callbacks.UserListener
import app.result.StoreSource
import databinding.DialogMainAppReviewBinding

internal class MainAppReviewDialog : Hilt_MainAppReviewDialog() {

    lateinit var userRepository: StoreSource

    lateinit var analytics: UserListener

    private var binding: DialogMainAppReviewBinding? = null

    /**
     * Read again on each click. It is empty when there is no current user.
     */
    private val userId get() = userRepository.getCurrentUser()?.userId.orEmpty()

    private fun onFeedbackClicked() {
        analytics.onUserUpdated(userId)
        // The follow-up dialog goes on the parent manager because this dialog's own child manager
        // disappears once it is dismissed.
        CatalogComponent.show(parentFragmentManager)
        dismiss()
    }

    private fun onNegativeClicked() {
        analytics.onUserAdded(userId)
        NegativeFeedbackDialog.show(parentFragmentManager)
        dismiss()
    }

    private fun onDoNotAskClicked() {
        AppReviewManager.setDoNotAskAgain(requireContext())
        analytics.onUserRemoved(userId)
        // Allowing state loss lets the dismissal happen even after the host state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogMainAppReviewBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val profile = userRepository.getCurrentUser()
        // The title greets the user by first name when a profile exists, and otherwise uses the
        // generic title.
        binding!!.titleText.text = when (profile) {
            null -> getString(ReviewStrings.titleDefault)
            else -> getString(ReviewStrings.titleWithName, profile.firstName)
        }
        // The listeners take a View parameter only to match the click-listener signature.
        binding!!.positiveButton.setOnClickListener(::onPositiveClick)
        binding!!.negativeButton.setOnClickListener(::onNegativeClick)
        binding!!.doNotAskButton.setOnClickListener(::onDoNotAskClick)
    }


    private fun onPositiveClick(@Suppress("UNUSED_PARAMETER") v: View) = onFeedbackClicked()

    private fun onNegativeClick(@Suppress("UNUSED_PARAMETER") v: View) = onNegativeClicked()

    private fun onDoNotAskClick(@Suppress("UNUSED_PARAMETER") v: View) = onDoNotAskClicked()

    companion object Launcher {

        fun show(fragmentManager: FragmentManager) {
            MainAppReviewDialog().show(fragmentManager, "MainAppreviewDialog")
        }
    }
}
