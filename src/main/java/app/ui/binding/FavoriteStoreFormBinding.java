/*
 * Holds typed references to the views of the layout R.layout.custom_favstore_edit_layout, so
 * callers can reach them without doing their own lookups. Callers get an instance from one of the
 * two inflate methods, which build the view tree and pass it to bind, or they call bind directly
 * on a tree that already exists. bind resolves each required child by resource id in a fixed order
 * and wraps the summary child in a RowItemBinding. It then hands every reference to the private
 * constructor, so each public field of a returned instance is non-null. If any lookup fails, bind
 * throws instead of returning a partially filled object.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import com.zipscene.mobile.sns.R;

/**
 * Every field is final and set once in the constructor, so an instance points at the same views
 * for its whole life; the class holds references only and never changes the views itself.
 */
public final class FavoriteStoreFormBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot; it is the same view object that bind received,
     * only cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Stored as a binding for the included summary child rather than as the raw view, so that
     * row's icons and texts are reached through this object's own fields.
     */
    @NonNull
    public final RowItemBinding summary;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ToolkitInputEditText firstInput;

    /**
     * Looked up under R.id.inputContainer, so the field name and the resource id differ.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ToolkitTextInputLayout firstInputLayout;

    @NonNull
    public final AppCompatCheckBox optInCheckBox;

    /**
     * Looked up under R.id.formTitleText; subtitleText likewise uses R.id.formSubtitleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ToolkitUnderlinedTextView subtitleText;

    @NonNull
    public final TextView labelText;

    /**
     * Uses R.id.formOptionsLayout, while FormLayoutBinding binds its optionsLayout field to
     * R.id.optionsLayout.
     */
    @NonNull
    public final LinearLayoutCompat optionsLayout;

    /**
     * Bound to R.id.primaryInput, and secondInputLayout to R.id.primaryInputLayout;
     * FormLayoutBinding uses these same ids for its primaryInput and primaryInputLayout fields.
     */
    @NonNull
    public final ToolkitInputEditText secondInput;

    @NonNull
    public final ToolkitTextInputLayout secondInputLayout;

    @NonNull
    public final FavoriteStoreSelectionView storeSelectionView;

    @NonNull
    public final ToolkitInputEditText thirdInput;

    @NonNull
    public final ToolkitTextInputLayout thirdInputLayout;

    @NonNull
    public final ToolkitInputEditText fourthInput;

    @NonNull
    public final ToolkitTextInputLayout fourthInputLayout;

    @NonNull
    public final LinearLayout extraRow;

    /**
     * Looked up under R.id.secondaryInput, so its name does not match the id.
     */
    @NonNull
    public final ToolkitInputEditText fifthInput;

    @NonNull
    public final ToolkitInputEditText sixthInput;

    @NonNull
    public final ToolkitTextInputLayout sixthInputLayout;

    /**
     * Bound to R.id.secondaryInputLayout, which pairs it by id with fifthInput even though the
     * numbers in the names differ; this class has no seventhInput or fifthInputLayout field.
     */
    @NonNull
    public final ToolkitTextInputLayout seventhInputLayout;

    @NonNull
    public final ToolkitInputEditText eighthInput;

    @NonNull
    public final ToolkitTextInputLayout eighthInputLayout;

    /**
     * Looked up under R.id.formDividerView.
     */
    @NonNull
    public final TextDividerView dividerView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final View footerView;

    /**
     * Private so that bind is the only way to create an instance, which is what keeps every field
     * non-null. Many parameters share a type, such as the eight text input layouts, so swapping
     * two arguments at the call in bind would still compile; that call must follow this order.
     */
    private FavoriteStoreFormBinding(@NonNull LinearLayout root, @NonNull RowItemBinding summary,
            @NonNull Guideline startGuideline, @NonNull Guideline endGuideline,
            @NonNull ToolkitInputEditText firstInput, @NonNull FrameLayout container,
            @NonNull ToolkitTextInputLayout firstInputLayout,
            @NonNull AppCompatCheckBox optInCheckBox, @NonNull TextView titleText,
            @NonNull ToolkitUnderlinedTextView subtitleText, @NonNull TextView labelText,
            @NonNull LinearLayoutCompat optionsLayout, @NonNull ToolkitInputEditText secondInput,
            @NonNull ToolkitTextInputLayout secondInputLayout,
            @NonNull FavoriteStoreSelectionView storeSelectionView,
            @NonNull ToolkitInputEditText thirdInput,
            @NonNull ToolkitTextInputLayout thirdInputLayout,
            @NonNull ToolkitInputEditText fourthInput,
            @NonNull ToolkitTextInputLayout fourthInputLayout, @NonNull LinearLayout extraRow,
            @NonNull ToolkitInputEditText fifthInput, @NonNull ToolkitInputEditText sixthInput,
            @NonNull ToolkitTextInputLayout sixthInputLayout,
            @NonNull ToolkitTextInputLayout seventhInputLayout,
            @NonNull ToolkitInputEditText eighthInput,
            @NonNull ToolkitTextInputLayout eighthInputLayout,
            @NonNull TextDividerView dividerView, @NonNull FrameLayout bottomContainer,
            @NonNull View footerView) {
        this.root = root;
        this.summary = summary;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstInput = firstInput;
        this.container = container;
        this.firstInputLayout = firstInputLayout;
        this.optInCheckBox = optInCheckBox;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.optionsLayout = optionsLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.storeSelectionView = storeSelectionView;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.extraRow = extraRow;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInput = eighthInput;
        this.eighthInputLayout = eighthInputLayout;
        this.dividerView = dividerView;
        this.bottomContainer = bottomContainer;
        this.footerView = footerView;
    }

    /**
     * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching. The caller must then
     * add getRoot() to a view tree itself, and the root's layout_ attributes have no parent to
     * build layout params from.
     */
    @NonNull
    public static FavoriteStoreFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteStoreFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching, because inflating with
        // true would return the parent instead of the layout root, and bind must receive the root.
        // Passing parent still lets the root's layout params be created for that parent's type.
        View root = inflater.inflate(R.layout.custom_favstore_edit_layout, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains every required id, whether it was inflated here or
     * elsewhere; it never inflates anything itself.
     */
    @NonNull
    public static FavoriteStoreFormBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. When control leaves the labelled block, it still
        // names the view that could not be found, and the throw at the end reports that view.
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            // The summary child is checked with a positive test instead of a break. If it is
            // absent, control falls off the end of the block with id still equal to R.id.summary
            // and reaches the same throw.
            id = R.id.summary;
            View summary = ViewBindings.findChildViewById(rootView, id);
            if (summary != null) {
                // Binding the nested row can throw its own NullPointerException, naming one of
                // that row's ids, before any of the lookups below run.
                RowItemBinding binding_summary = RowItemBinding.bind(summary);
                id = R.id.startGuideline;
                // findChildViewById searches only the descendants of rootView. Its generic result
                // is cast to the declared type at this assignment, so a view of another class
                // under this id throws ClassCastException rather than giving null.
                Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
                if (startGuideline == null) {
                    break missingId;
                }

                // Lookup order only decides which id gets reported: if both endGuideline and
                // footerView were absent, the message would name R.id.endGuideline, because the
                // break happens at the first failure.
                id = R.id.endGuideline;
                Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
                if (endGuideline == null) {
                    break missingId;
                }

                id = R.id.firstInput;
                ToolkitInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
                if (firstInput == null) {
                    break missingId;
                }

                id = R.id.inputContainer;
                FrameLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container == null) {
                    break missingId;
                }

                id = R.id.firstInputLayout;
                ToolkitTextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (firstInputLayout == null) {
                    break missingId;
                }

                id = R.id.optInCheckBox;
                AppCompatCheckBox optInCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (optInCheckBox == null) {
                    break missingId;
                }

                id = R.id.formTitleText;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                    break missingId;
                }

                id = R.id.formSubtitleText;
                ToolkitUnderlinedTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                if (subtitleText == null) {
                    break missingId;
                }

                id = R.id.labelText;
                TextView labelText = ViewBindings.findChildViewById(rootView, id);
                if (labelText == null) {
                    break missingId;
                }

                id = R.id.formOptionsLayout;
                LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
                if (optionsLayout == null) {
                    break missingId;
                }

                id = R.id.primaryInput;
                ToolkitInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
                if (secondInput == null) {
                    break missingId;
                }

                id = R.id.primaryInputLayout;
                ToolkitTextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (secondInputLayout == null) {
                    break missingId;
                }

                id = R.id.storeSelectionView;
                FavoriteStoreSelectionView storeSelectionView = ViewBindings.findChildViewById(rootView, id);
                if (storeSelectionView == null) {
                    break missingId;
                }

                id = R.id.thirdInput;
                ToolkitInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
                if (thirdInput == null) {
                    break missingId;
                }

                id = R.id.thirdInputLayout;
                ToolkitTextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (thirdInputLayout == null) {
                    break missingId;
                }

                id = R.id.fourthInput;
                ToolkitInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
                if (fourthInput == null) {
                    break missingId;
                }

                id = R.id.fourthInputLayout;
                ToolkitTextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (fourthInputLayout == null) {
                    break missingId;
                }

                id = R.id.extraRow;
                LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
                if (extraRow == null) {
                    break missingId;
                }

                id = R.id.secondaryInput;
                ToolkitInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
                if (fifthInput == null) {
                    break missingId;
                }

                id = R.id.sixthInput;
                ToolkitInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
                if (sixthInput == null) {
                    break missingId;
                }

                id = R.id.sixthInputLayout;
                ToolkitTextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (sixthInputLayout == null) {
                    break missingId;
                }

                id = R.id.secondaryInputLayout;
                ToolkitTextInputLayout seventhInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (seventhInputLayout == null) {
                    break missingId;
                }

                id = R.id.eighthInput;
                ToolkitInputEditText eighthInput = ViewBindings.findChildViewById(rootView, id);
                if (eighthInput == null) {
                    break missingId;
                }

                id = R.id.eighthInputLayout;
                ToolkitTextInputLayout eighthInputLayout = ViewBindings.findChildViewById(rootView, id);
                if (eighthInputLayout == null) {
                    break missingId;
                }

                id = R.id.formDividerView;
                TextDividerView dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView == null) {
                    break missingId;
                }

                id = R.id.bottomContainer;
                FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
                if (bottomContainer == null) {
                    break missingId;
                }

                id = R.id.footerView;
                View footerView = ViewBindings.findChildViewById(rootView, id);
                if (footerView == null) {
                    break missingId;
                }

                // Reached only after every lookup succeeded. The cast requires the root to be a
                // LinearLayout and throws ClassCastException for any other type.
                return new FavoriteStoreFormBinding((LinearLayout) rootView, binding_summary,
                        startGuideline, endGuideline, firstInput, container, firstInputLayout,
                        optInCheckBox, titleText, subtitleText, labelText, optionsLayout,
                        secondInput, secondInputLayout, storeSelectionView, thirdInput,
                        thirdInputLayout, fourthInput, fourthInputLayout, extraRow,
                        fifthInput, sixthInput, sixthInputLayout, seventhInputLayout,
                        eighthInput, eighthInputLayout, dividerView, bottomContainer, footerView);
            }
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message, and throws Resources.NotFoundException if rootView's resources have no such id.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws rather than returning null, so callers never receive a binding with unset
        // fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
