/*
 * Holds typed references to the views of the modifier category header layout, whose root is a
 * CardView. inflate builds the layout and passes its root to bind; bind can also be called on a
 * root the caller already has. bind checks eleven ids one after another, keeping the current id in
 * a local so a failed lookup can be reported by name, and builds the binding only when all are
 * present. The barriers and divider are required in the same way as the visible text and image
 * views.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.drabelio.android.common.views.DrabeLioTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once built, since the constructor is reached only after each
 * lookup has passed its null check.
 */
public final class ModifierCategoryHeaderBinding implements ViewBinding {
    /**
     * Private and typed as CardView to match the cast in bind; exposed through getRoot.
     */
    private final CardView rootView;
    public final ImageView categoryImageView;
    public final ImageView categoryOpenNested;
    /**
     * Barriers are constraint helpers, yet bind treats them like any other view, so a layout
     * without this id fails to bind.
     */
    public final Barrier labelsBarrier;
    public final DrabeLioTextView sectionHeader;
    public final DrabeLioTextView sectionOptionalLabel;
    public final DrabeLioTextView sectionRequiredCompletedLabel;
    public final DrabeLioTextView sectionRequiredLabel;
    /**
     * Typed as plain View, so any view class placed under this id in the layout satisfies the
     * lookup.
     */
    public final View selectionSectionDivider;
    public final Barrier selectionSectionDividerBottomGuideline;
    public final Barrier selectionSectionDividerTopGuideline;
    /**
     * Bound as the RecyclerView itself; its adapter and layout manager are not set here.
     */
    public final RecyclerView selectionSectionRecycler;

    private ModifierCategoryHeaderBinding(CardView rootView, ImageView categoryImageView,
            ImageView categoryOpenNested, Barrier labelsBarrier, DrabeLioTextView sectionHeader,
            DrabeLioTextView sectionOptionalLabel, DrabeLioTextView sectionRequiredCompletedLabel,
            DrabeLioTextView sectionRequiredLabel, View selectionSectionDivider,
            Barrier selectionSectionDividerBottomGuideline, Barrier selectionSectionDividerTopGuideline,
            RecyclerView selectionSectionRecycler) {
        this.rootView = rootView;
        this.categoryImageView = categoryImageView;
        this.categoryOpenNested = categoryOpenNested;
        this.labelsBarrier = labelsBarrier;
        this.sectionHeader = sectionHeader;
        this.sectionOptionalLabel = sectionOptionalLabel;
        this.sectionRequiredCompletedLabel = sectionRequiredCompletedLabel;
        this.sectionRequiredLabel = sectionRequiredLabel;
        this.selectionSectionDivider = selectionSectionDivider;
        this.selectionSectionDividerBottomGuideline = selectionSectionDividerBottomGuideline;
        this.selectionSectionDividerTopGuideline = selectionSectionDividerTopGuideline;
        this.selectionSectionRecycler = selectionSectionRecycler;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, since the root is then added to it with
     * addView.
     */
    public static ModifierCategoryHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout's own root, with
        // layout params built for parent when one is given; attaching happens separately below.
        View root = inflater.inflate(R.layout.modifier_category_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView with all eleven views beneath it; otherwise this throws a
     * NullPointerException for a missing view or a ClassCastException at the cast.
     */
    public static ModifierCategoryHeaderBinding bind(View rootView) {
        // id always names the lookup in progress, so after a break it names the first missing view
        // in this order; if sectionHeader and selectionSectionRecycler are both absent, the
        // message names sectionHeader.
        int id = R.id.categoryImageView;
        // Leaves the block with the id of the first missing view.
        missingId: {
            ImageView categoryImageView = ViewBindings.findChildViewById(rootView, id);
            if (categoryImageView == null) {
                break missingId;
            }

            id = R.id.categoryOpenNested;
            ImageView categoryOpenNested = ViewBindings.findChildViewById(rootView, id);
            if (categoryOpenNested == null) {
                break missingId;
            }

            id = R.id.labelsBarrier;
            Barrier labelsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (labelsBarrier == null) {
                break missingId;
            }

            id = R.id.sectionHeader;
            DrabeLioTextView sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }

            id = R.id.sectionOptionalLabel;
            DrabeLioTextView sectionOptionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionOptionalLabel == null) {
                break missingId;
            }

            id = R.id.sectionRequiredCompletedLabel;
            DrabeLioTextView sectionRequiredCompletedLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionRequiredCompletedLabel == null) {
                break missingId;
            }

            id = R.id.sectionRequiredLabel;
            DrabeLioTextView sectionRequiredLabel = ViewBindings.findChildViewById(rootView, id);
            if (sectionRequiredLabel == null) {
                break missingId;
            }

            id = R.id.selectionSectionDivider;
            View selectionSectionDivider = ViewBindings.findChildViewById(rootView, id);
            if (selectionSectionDivider == null) {
                break missingId;
            }

            id = R.id.selectionSectionDividerBottomGuideline;
            Barrier selectionSectionDividerBottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (selectionSectionDividerBottomGuideline == null) {
                break missingId;
            }

            id = R.id.selectionSectionDividerTopGuideline;
            Barrier selectionSectionDividerTopGuideline = ViewBindings.findChildViewById(rootView, id);
            if (selectionSectionDividerTopGuideline == null) {
                break missingId;
            }

            id = R.id.selectionSectionRecycler;
            RecyclerView selectionSectionRecycler = ViewBindings.findChildViewById(rootView, id);
            if (selectionSectionRecycler == null) {
                break missingId;
            }

            return new ModifierCategoryHeaderBinding((CardView) rootView, categoryImageView,
                    categoryOpenNested, labelsBarrier, sectionHeader, sectionOptionalLabel,
                    sectionRequiredCompletedLabel, sectionRequiredLabel, selectionSectionDivider,
                    selectionSectionDividerBottomGuideline, selectionSectionDividerTopGuideline,
                    selectionSectionRecycler);
        }
        // Runs only after a break; getResourceName gives the id's package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
