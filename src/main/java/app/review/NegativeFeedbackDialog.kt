/*
 * Shows a frameless, full-width dialog after negative feedback. It has a rate button and a dismiss
 * button. The rate button closes the dialog and passes the hosting activity to appReviewActions.
 * The dismiss button only closes it. The appReviewActions field is lateinit and must be set before
 * a click.
 */
package app.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.onboarding.callbacks.ActivityAwareCallback
import databinding.DialogNegativeFeedbackBinding

internal class NegativeFeedbackDialog : Hilt_NegativeFeedbackDialog() {

    lateinit var appReviewActions: ActivityAwareCallback

    private var binding: DialogNegativeFeedbackBinding? = null

    /**
     * The callback receives the activity, not this fragment, because the dialog is being closed.
     */
    private fun openAppReview() {
        dismiss()
        appReviewActions.onActivityReady(requireActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The transparent dialog theme and the no-frame style let the layout draw its own
        // background.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = DialogNegativeFeedbackBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onStart() {
        super.onStart()
        // The window exists only after the dialog has been created, so sizing happens here rather
        // than in onCreateView. It is widened to the screen width and its default background is
        // cleared.
        dialog!!.window!!.apply {
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.rateButton.setOnClickListener(::onRateClick)
        binding!!.dismissButton.setOnClickListener(::onDismissClick)
    }

    private fun onRateClick(@Suppress("UNUSED_PARAMETER") v: View) = openAppReview()

    private fun onDismissClick(@Suppress("UNUSED_PARAMETER") v: View) = dismiss()

    companion object Launcher {

        // Uses a fixed tag, so a caller can find the dialog by that tag through the fragment
        // manager.
        fun show(fragmentManager: FragmentManager) = NegativeFeedbackDialog()
            .show(fragmentManager, "NegativeFeedbackDialog")
    }
}
