/*
 * Gives typed access to the views of R.layout.custom_edittext_layout, whose root is a
 * ConstraintLayout. The inflate methods build that tree and pass it to bind. bind finds each
 * required child by id in a fixed order and wraps the summary child in a RowItemBinding. It
 * returns an instance only when all lookups succeed. A view that cannot be found ends bind with a
 * NullPointerException naming the first absent id, so each field of a returned object is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import com.zipscene.mobile.sns.R;

public final class FormLayoutBinding implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout; bind casts its argument to this type, so the
     * layout root must be one.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final RowItemBinding summary;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Guideline startGuideline;

    /**
     * A second ConstraintLayout found by id inside the root; it is a separate view from root even
     * though both have the same type.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final Guideline endGuideline;

    /**
     * Here labelText is a ToolkitUnderlinedTextView, whereas FavoriteStoreFormBinding casts the
     * same R.id.labelText to a plain TextView. Each binding casts to its own declared type, so
     * each layout must use a matching view class.
     */
    @NonNull
    public final ToolkitUnderlinedTextView labelText;

    @NonNull
    public final ToolkitInputEditText primaryInput;

    @NonNull
    public final ToolkitTextInputLayout primaryInputLayout;

    @NonNull
    public final ToolkitUnderlinedTextView subtitleText;

    /**
     * Looked up under R.id.extraRow, the id FavoriteStoreFormBinding binds to its extraRow field,
     * and not under R.id.actionRow, which RowItemBinding uses for its own actionRow.
     */
    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final ToolkitInputEditText secondaryInput;

    @NonNull
    public final ToolkitTextInputLayout secondaryInputLayout;

    @NonNull
    public final TextDividerView dividerView;

    @NonNull
    public final View footerView;

    /**
     * Only bind calls this. Several parameters share a type, such as the two Guidelines, the two
     * ToolkitUnderlinedTextViews, the two TextViews and the two ConstraintLayouts, so the argument
     * order at the call in bind must follow this list.
     */
    private FormLayoutBinding(@NonNull ConstraintLayout root, @NonNull RowItemBinding summary,
            @NonNull FrameLayout container, @NonNull Guideline startGuideline,
            @NonNull ConstraintLayout contentLayout,
            @NonNull Guideline endGuideline, @NonNull ToolkitUnderlinedTextView labelText,
            @NonNull ToolkitInputEditText primaryInput,
            @NonNull ToolkitTextInputLayout primaryInputLayout,
            @NonNull ToolkitUnderlinedTextView subtitleText, @NonNull LinearLayout actionRow,
            @NonNull TextView leftText, @NonNull TextView rightText,
            @NonNull LinearLayoutCompat optionsLayout, @NonNull ToolkitInputEditText secondaryInput,
            @NonNull ToolkitTextInputLayout secondaryInputLayout,
            @NonNull TextDividerView dividerView, @NonNull View footerView) {
        this.root = root;
        this.summary = summary;
        this.container = container;
        this.startGuideline = startGuideline;
        this.contentLayout = contentLayout;
        this.endGuideline = endGuideline;
        this.labelText = labelText;
        this.primaryInput = primaryInput;
        this.primaryInputLayout = primaryInputLayout;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
        this.leftText = leftText;
        this.rightText = rightText;
        this.optionsLayout = optionsLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryInputLayout = secondaryInputLayout;
        this.dividerView = dividerView;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the caller places getRoot() into a view tree
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false regardless of the flag, so the inflated root rather than the
        // parent reaches bind. The flag is honoured by the addView call below, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.custom_edittext_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FormLayoutBinding bind(@NonNull View rootView) {
        // Always the id of the most recent lookup; the throw after the block reads it.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.summary;
            View summary = ViewBindings.findChildViewById(rootView, id);
            // An absent summary skips the whole nested branch and leaves the block with id equal
            // to R.id.summary.
            if (summary != null) {
                // RowItemBinding.bind checks the row's own children and throws with one of its ids
                // if any is absent.
                RowItemBinding binding_summary = RowItemBinding.bind(summary);
                id = R.id.container;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container == null) {
                    break missingId;
                }

                id = R.id.startGuideline;
                Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                if (startGuideline == null) {
                    break missingId;
                }

                id = R.id.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout == null) {
                    break missingId;
                }

                id = R.id.endGuideline;
                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                if (endGuideline == null) {
                    break missingId;
                }

                id = R.id.labelText;
                ToolkitUnderlinedTextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText == null) {
                    break missingId;
                }

                id = R.id.primaryInput;
                ToolkitInputEditText primaryInput = ViewBindings.findChildViewById(rootView, id);
                if (primaryInput == null) {
                    break missingId;
                }

                id = R.id.primaryInputLayout;
                ToolkitTextInputLayout primaryInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (primaryInputLayout == null) {
                    break missingId;
                }

                id = R.id.subtitleText;
                ToolkitUnderlinedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.extraRow;
                LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
                if (actionRow == null) {
                    break missingId;
                }

                id = R.id.leftText;
                TextView leftText = ViewBindings.findChildViewById(rootView, id);
                if (leftText == null) {
                    break missingId;
                }

                id = R.id.rightText;
                TextView rightText = ViewBindings.findChildViewById(rootView, id);
                if (rightText == null) {
                    break missingId;
                }

                id = R.id.optionsLayout;
                LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
                if (optionsLayout == null) {
                    break missingId;
                }

                id = R.id.secondaryInput;
                ToolkitInputEditText secondaryInput = ViewBindings.findChildViewById(rootView, id);
                if (secondaryInput == null) {
                    break missingId;
                }

                id = R.id.secondaryInputLayout;
                ToolkitTextInputLayout secondaryInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (secondaryInputLayout == null) {
                    break missingId;
                }

                id = R.id.dividerView;
                TextDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView == null) {
                    break missingId;
                }

                id = R.id.footerView;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView == null) {
                    break missingId;
                }

                // Reached only when all lookups succeed; casting rootView to ConstraintLayout
                // throws ClassCastException if the root has another type.
                return new FormLayoutBinding((ConstraintLayout) rootView, binding_summary,
                        container, startGuideline, contentLayout, endGuideline,
                        labelText, primaryInput, primaryInputLayout, subtitleText, actionRow,
                        leftText, rightText, optionsLayout, secondaryInput, secondaryInputLayout,
                        dividerView, footerView);
            }
        }
        // For example, if every view through dividerView is found but footerView is not, id still
        // holds R.id.footerView, and that resource's name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
