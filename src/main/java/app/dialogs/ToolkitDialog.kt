/*
 * Shows a full-width dialog filled from a parcelable Arguments value: header, title, message, two
 * buttons and an optional image. Callers use show, which stores the arguments in the fragment's
 * bundle, or showWithActions, which also passes click callbacks and forces weakMode on. Button
 * handlers branch on weakMode: with it they run the held Actions and may dismiss, and without it
 * they press back on the host activity. The callbacks live only in a field, so a recreated
 * weak-mode dialog has none and closes itself in onCreate.
 */
package app.dialogs

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.parcelize.Parcelize
import app.common.showIfNotEmpty
import toolkit.ToolkitResources
import binding2.ButtonPanelBinding

open class ToolkitDialog : DialogFragment() {

    private lateinit var binding: ButtonPanelBinding
    /**
     * The arguments are read from the bundle on first access, and subclasses can change where they
     * come from by overriding readArguments.
     */
    private val argumentsLazy = lazy { readArguments() }
    private val args by argumentsLazy
    /**
     * This is set only by setWeakActions before showing and is not saved in state, so it is
     * uninitialized after the fragment is recreated.
     */
    private lateinit var weakActions: Actions

    @Parcelize
    data class Arguments(
        val headerText: String = "",
        val titleText: String = "",
        val messageText: String = "",
        val primaryCtaText: String = "",
        val secondaryCtaText: String = "",
        val imageRes: Int? = null,
        val showCloseButton: Boolean = false,
        val weakMode: Boolean = false,
    ) : Parcelable

    /**
     * By default a click does nothing and then dismisses.
     */
    class Actions(
        val onPrimaryCtaClick: (ToolkitDialog) -> Unit = {},
        val onSecondaryCtaClick: (ToolkitDialog) -> Unit = {},
        val dismissOnPrimaryCtaClick: Boolean = true,
        val dismissOnSecondaryCtaClick: Boolean = true
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A weak-mode dialog restored by the framework has lost its callbacks, so it is closed
        // instead of keeping buttons that would read an uninitialized lateinit.
        if (args.weakMode && !this::weakActions.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ButtonPanelBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Width fills the screen and height follows the content.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(ToolkitResources.dialogBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            badge.text = args.headerText
            badge.showIfNotEmpty()

            label.text = args.titleText
            label.showIfNotEmpty()

            subtitle.text = args.messageText
            subtitle.showIfNotEmpty()

            primaryButton.text = args.primaryCtaText
            primaryButton.showIfNotEmpty()
            primaryButton.setOnClickListener { performPrimaryAction() }

            secondaryButton.text = args.secondaryCtaText
            secondaryButton.showIfNotEmpty()
            secondaryButton.setOnClickListener { performSecondaryAction() }

            // The icon is changed only when an image resource is given; otherwise it keeps the
            // visibility set in the layout.
            args.imageRes?.let {
                icon.isVisible = true
                icon.setImageResource(it)
            }
        }
    }

    open fun performPrimaryAction() {
        if (args.weakMode) {
            weakActions.onPrimaryCtaClick(this)
            if (weakActions.dismissOnPrimaryCtaClick) dismiss()
        } else {
            // Outside weak mode the click goes through the activity's back handling, so the host
            // decides what happens.
            requireActivity().onBackPressed()
        }
    }

    open fun performSecondaryAction() {
        if (args.weakMode) {
            weakActions.onSecondaryCtaClick(this)
            if (weakActions.dismissOnSecondaryCtaClick) dismiss()
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * This throws if the fragment has no arguments or nothing is stored under ARGS_KEY.
     */
    open fun readArguments(): Arguments = requireArguments().getParcelable<Arguments>(ARGS_KEY)!!

    fun setWeakActions(weakActions: Actions) {
        this.weakActions = weakActions
    }


    companion object {

        private const val TAG = "ToolkitDialog"
        private const val ARGS_KEY = "args_key"

        fun show(fragmentManager: FragmentManager, arguments: Arguments) {
            ToolkitDialog().apply {
                val args = Bundle().also {
                    it.putParcelable(ARGS_KEY, arguments)
                }
                setArguments(args)
            }.show(fragmentManager, TAG)
        }

        fun showWithActions(
            fragmentManager: FragmentManager,
            arguments: Arguments,
            actions: Actions = Actions()
        ) {
            ToolkitDialog().apply {
                setWeakActions(actions)
                val args = Bundle().also {
                    // weakMode is forced on so the buttons use the given actions, whatever the
                    // caller passed in.
                    it.putParcelable(ARGS_KEY, arguments.copy(weakMode = true))
                }
                setArguments(args)
            }.show(fragmentManager, TAG)
        }
    }
}
