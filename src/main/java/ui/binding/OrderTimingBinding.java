/*
 * Holds typed references to the views of the order timing fragment layout: the delivery controls,
 * the ASAP and later time choices, the time spinner and the continue and proceed buttons. inflate
 * builds the layout and passes its root to bind, which can also be called on an existing root.
 * bind looks up seventeen ids in a fixed order, keeping the current id in a local, and builds the
 * binding only when every view is found; otherwise it throws, naming the first missing id. Several
 * field names differ from the resource ids they come from, so the id is the value to match against
 * the layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once built, since the constructor is reached only after each
 * lookup has passed its null check.
 */
public final class OrderTimingBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout to match the cast in bind; exposed through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Filled from the id continueCTA; the field name uses a different case than the id.
     */
    public final AppCompatButton continueCta;
    public final ToolkitUnderlinedTextView deliveryAddressBtn;
    public final TextView deliveryType;
    public final ImageView locationBtn;
    public final TextView orderTimingAsapText;
    /**
     * A LinearLayout found beneath the root, distinct from rootView even though both share the
     * same type.
     */
    public final LinearLayout orderTimingContainer;
    public final TextView orderTimingLabel;
    public final TextView orderTimingLaterText;
    public final TextView proceedButton;
    public final LinearLayoutCompat proceedButtonLayout;
    /**
     * Filled from the id switchToDeliveryCTA, which differs in case from the field name.
     */
    public final ToolkitUnderlinedTextView switchToDeliveryCta;
    public final AppCompatTextView switchToDeliveryLabel;
    /**
     * The ASAP and later choices each come as a CheckBox field and a CardView container field; the
     * two pairs are looked up separately and are not linked to each other here.
     */
    public final CheckBox timeSelectionAsapCheckbox;
    public final CardView timeSelectionAsapContainer;
    public final CheckBox timeSelectionLaterCheckbox;
    /**
     * Filled from the id time_selection_later_container, while its ASAP counterpart uses the id
     * timeSelectionAsapContainer, so the two ids follow different naming.
     */
    public final CardView timeSelectionLaterContainer;
    /**
     * Bound as the Spinner itself; no adapter or selection listener is set here.
     */
    public final Spinner timeSpinner;

    private OrderTimingBinding(LinearLayout rootView, AppCompatButton continueCta,
            ToolkitUnderlinedTextView deliveryAddressBtn, TextView deliveryType, ImageView locationBtn,
            TextView orderTimingAsapText, LinearLayout orderTimingContainer, TextView orderTimingLabel,
            TextView orderTimingLaterText, TextView proceedButton, LinearLayoutCompat proceedButtonLayout,
            ToolkitUnderlinedTextView switchToDeliveryCta, AppCompatTextView switchToDeliveryLabel,
            CheckBox timeSelectionAsapCheckbox, CardView timeSelectionAsapContainer,
            CheckBox timeSelectionLaterCheckbox, CardView timeSelectionLaterContainer, Spinner timeSpinner) {
        this.rootView = rootView;
        this.continueCta = continueCta;
        this.deliveryAddressBtn = deliveryAddressBtn;
        this.deliveryType = deliveryType;
        this.locationBtn = locationBtn;
        this.orderTimingAsapText = orderTimingAsapText;
        this.orderTimingContainer = orderTimingContainer;
        this.orderTimingLabel = orderTimingLabel;
        this.orderTimingLaterText = orderTimingLaterText;
        this.proceedButton = proceedButton;
        this.proceedButtonLayout = proceedButtonLayout;
        this.switchToDeliveryCta = switchToDeliveryCta;
        this.switchToDeliveryLabel = switchToDeliveryLabel;
        this.timeSelectionAsapCheckbox = timeSelectionAsapCheckbox;
        this.timeSelectionAsapContainer = timeSelectionAsapContainer;
        this.timeSelectionLaterCheckbox = timeSelectionLaterCheckbox;
        this.timeSelectionLaterContainer = timeSelectionLaterContainer;
        this.timeSpinner = timeSpinner;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because the root is then added to it
     * with addView.
     */
    public static OrderTimingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, with layout params
        // built for parent when one is given; the add to parent happens separately.
        View root = inflater.inflate(R.layout.fragment_order_timing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout holding all seventeen views beneath it; a missing view gives
     * a NullPointerException, and a root of another type gives a ClassCastException at the cast.
     */
    public static OrderTimingBinding bind(View rootView) {
        // id is reassigned before each lookup, so a break leaves it holding the id that failed; if
        // deliveryType and timeSpinner are both absent, deliveryType is checked first and is the
        // one named.
        int id = R.id.continueCTA;
        // Leaves the block with the id of the first missing view.
        missingId: {
            AppCompatButton continueCta = ViewBindings.findChildViewById(rootView, id);
            if (continueCta == null) {
                break missingId;
            }

            id = R.id.deliveryAddressBtn;
            ToolkitUnderlinedTextView deliveryAddressBtn = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressBtn == null) {
                break missingId;
            }

            id = R.id.deliveryType;
            TextView deliveryType = ViewBindings.findChildViewById(rootView, id);
            if (deliveryType == null) {
                break missingId;
            }

            id = R.id.locationBtn;
            ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
            if (locationBtn == null) {
                break missingId;
            }

            // Underscore-style ids such as order_timing_asap_text are read as written; a layout
            // using a camel-case id here would fail this lookup.
            id = R.id.order_timing_asap_text;
            TextView orderTimingAsapText = ViewBindings.findChildViewById(rootView, id);
            if (orderTimingAsapText == null) {
                break missingId;
            }

            id = R.id.orderTimingContainer;
            LinearLayout orderTimingContainer = ViewBindings.findChildViewById(rootView, id);
            if (orderTimingContainer == null) {
                break missingId;
            }

            id = R.id.orderTimingLabel;
            TextView orderTimingLabel = ViewBindings.findChildViewById(rootView, id);
            if (orderTimingLabel == null) {
                break missingId;
            }

            id = R.id.order_timing_later_text;
            TextView orderTimingLaterText = ViewBindings.findChildViewById(rootView, id);
            if (orderTimingLaterText == null) {
                break missingId;
            }

            id = R.id.proceedButton;
            TextView proceedButton = ViewBindings.findChildViewById(rootView, id);
            if (proceedButton == null) {
                break missingId;
            }

            id = R.id.proceedButtonLayout;
            LinearLayoutCompat proceedButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (proceedButtonLayout == null) {
                break missingId;
            }

            id = R.id.switchToDeliveryCTA;
            ToolkitUnderlinedTextView switchToDeliveryCta = ViewBindings.findChildViewById(rootView, id);
            if (switchToDeliveryCta == null) {
                break missingId;
            }

            id = R.id.switchToDeliveryLabel;
            AppCompatTextView switchToDeliveryLabel = ViewBindings.findChildViewById(rootView, id);
            if (switchToDeliveryLabel == null) {
                break missingId;
            }

            id = R.id.timeSelectionAsapCheckbox;
            CheckBox timeSelectionAsapCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionAsapCheckbox == null) {
                break missingId;
            }

            id = R.id.timeSelectionAsapContainer;
            CardView timeSelectionAsapContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionAsapContainer == null) {
                break missingId;
            }

            id = R.id.timeSelectionLaterCheckbox;
            CheckBox timeSelectionLaterCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionLaterCheckbox == null) {
                break missingId;
            }

            // Uses the underscore id time_selection_later_container, not a camel-case form, so the
            // layout must declare it under this exact name.
            id = R.id.time_selection_later_container;
            CardView timeSelectionLaterContainer = ViewBindings.findChildViewById(rootView, id);
            if (timeSelectionLaterContainer == null) {
                break missingId;
            }

            id = R.id.timeSpinner;
            Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (timeSpinner == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; several neighbours
            // share a type, such as the two CheckBox and two CardView values, so a swap would
            // still compile.
            return new OrderTimingBinding((LinearLayout) rootView, continueCta, deliveryAddressBtn, deliveryType,
                    locationBtn, orderTimingAsapText, orderTimingContainer, orderTimingLabel,
                    orderTimingLaterText, proceedButton, proceedButtonLayout, switchToDeliveryCta,
                    switchToDeliveryLabel, timeSelectionAsapCheckbox, timeSelectionAsapContainer,
                    timeSelectionLaterCheckbox, timeSelectionLaterContainer, timeSpinner);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
