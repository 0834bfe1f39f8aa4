/*
 * Holds typed references to the views of one product summary row: price, calories and cost texts,
 * the quantity controls, the add-or-update button and two layout guidelines. inflate creates the
 * row, optionally attaches it, and passes it to bind. bind looks up each required view in a fixed
 * order, throws a NullPointerException naming the first missing ID, and otherwise builds the
 * binding. The container field is the root ConstraintLayout itself, so container and getRoot
 * return the same object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the row product summary layout.
 */
public final class RowProductSummaryBinding implements ViewBinding {
    /**
     * The same object as container; both are set from rootView in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton addOrUpdateButton;

    @NonNull
    public final TextView calories;

    @NonNull
    public final TextView caloriesLabel;

    @NonNull
    public final TextView cost;

    @NonNull
    public final ImageButton decreaseQuantityButton;

    /**
     * Not found by ID: bind assigns the root view here, so changes to container affect the whole
     * row.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageButton increaseQuantityButton;

    @NonNull
    public final TextView priceLabel;

    @NonNull
    public final TextView quantity;

    /**
     * Held as a plain View with no cast, so any view class under this ID is accepted.
     */
    @NonNull
    public final View quantityAddSeparator;

    @NonNull
    public final View quantityAddBackground;

    /**
     * Guidelines are views in the tree, so they are found and required like any other child even
     * though they draw nothing.
     */
    @NonNull
    public final Guideline summaryLeftGuideline;

    @NonNull
    public final Guideline summaryRightGuideline;

    /**
     * Arguments are positional, and five of them are TextView. Swapping two of them in the call
     * from bind would still compile but would bind the wrong views.
     */
    private RowProductSummaryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton addOrUpdateButton,
            @NonNull TextView calories,
            @NonNull TextView caloriesLabel,
            @NonNull TextView cost,
            @NonNull ImageButton decreaseQuantityButton,
            @NonNull ConstraintLayout container,
            @NonNull ImageButton increaseQuantityButton,
            @NonNull TextView priceLabel,
            @NonNull TextView quantity,
            @NonNull View quantityAddSeparator,
            @NonNull View quantityAddBackground,
            @NonNull Guideline summaryLeftGuideline,
            @NonNull Guideline summaryRightGuideline) {
        this.rootView = rootView;
        this.addOrUpdateButton = addOrUpdateButton;
        this.calories = calories;
        this.caloriesLabel = caloriesLabel;
        this.cost = cost;
        this.decreaseQuantityButton = decreaseQuantityButton;
        this.container = container;
        this.increaseQuantityButton = increaseQuantityButton;
        this.priceLabel = priceLabel;
        this.quantity = quantity;
        this.quantityAddSeparator = quantityAddSeparator;
        this.quantityAddBackground = quantityAddBackground;
        this.summaryLeftGuideline = summaryLeftGuideline;
        this.summaryRightGuideline = summaryRightGuideline;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowProductSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before looking it up, so a break leaves id naming the
        // first view that was not found. For example, if addOrUpdateButton exists but
        // productCalories does not, id equals R.id.productCalories when the throw runs.
        missingId:
        {
            id = R.id.addOrUpdateButton;
            AppCompatButton addOrUpdateButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.addOrUpdateButton);
            if (addOrUpdateButton == null) {
                break missingId;
            }

            id = R.id.productCalories;
            TextView calories = (TextView) ViewBindings.findChildViewById(rootView, R.id.productCalories);
            if (calories == null) {
                break missingId;
            }

            id = R.id.productCaloriesLabel;
            TextView caloriesLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.productCaloriesLabel);
            if (caloriesLabel == null) {
                break missingId;
            }

            id = R.id.productCost;
            TextView cost = (TextView) ViewBindings.findChildViewById(rootView, R.id.productCost);
            if (cost == null) {
                break missingId;
            }

            id = R.id.productDecreaseQuantity;
            ImageButton decreaseQuantityButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.productDecreaseQuantity);
            if (decreaseQuantityButton == null) {
                break missingId;
            }

            // No ID lookup happens here, so id is not updated and this step cannot break. The cast
            // runs at this point, though, so a root that is not a ConstraintLayout throws
            // ClassCastException before the remaining lookups.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.productIncreaseQuantity;
            ImageButton increaseQuantityButton = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.productIncreaseQuantity);
            if (increaseQuantityButton == null) {
                break missingId;
            }

            id = R.id.productPriceLabel;
            TextView priceLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.productPriceLabel);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.productQuantity;
            TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.productQuantity);
            if (quantity == null) {
                break missingId;
            }

            id = R.id.productQuantityAndAddButtonSeparator;
            // Held as a plain View with no cast, like the background view below.
            View quantityAddSeparator = ViewBindings.findChildViewById(rootView, R.id.productQuantityAndAddButtonSeparator);
            if (quantityAddSeparator == null) {
                break missingId;
            }

            id = R.id.quantityAndAddButtonsBackground;
            View quantityAddBackground = ViewBindings.findChildViewById(rootView, R.id.quantityAndAddButtonsBackground);
            if (quantityAddBackground == null) {
                break missingId;
            }

            id = R.id.summaryLeftGuideline;
            Guideline summaryLeftGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.summaryLeftGuideline);
            if (summaryLeftGuideline == null) {
                break missingId;
            }

            id = R.id.summaryRightGuideline;
            Guideline summaryRightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.summaryRightGuideline);
            if (summaryRightGuideline == null) {
                break missingId;
            }

            // rootView is cast again here, so the root argument and container are the same object.
            return new RowProductSummaryBinding((ConstraintLayout) rootView, addOrUpdateButton, calories, caloriesLabel, cost, decreaseQuantityButton, container, increaseQuantityButton, priceLabel, quantity, quantityAddSeparator, quantityAddBackground, summaryLeftGuideline, summaryRightGuideline);
        }
        // Reached only through a break. The resource name of the stored ID goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RowProductSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so attaching is decided only by the flag below. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.row_product_summary_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
