/*
 * Binds one location row layout whose root is a CardView and hands out typed references to its
 * images, texts, button, layout helpers and offer entries. inflate creates the tree without
 * attaching it, and bind then walks a fixed list of ids. bind either returns a holder with every
 * view present or throws, naming the first id it could not find. The root itself doubles as the
 * card, so two fields point at one view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.feature.location.search.LocationSearchIds;
import com.seltatix.drabelio.feature.location.search.LocationSearchLayouts;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

/**
 * Every field is non-null once built, because bind throws instead of building a partial holder.
 * Callers can use any field without null checks.
 */
public final class LocationItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final Flow flow;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final DrabeLioButton button;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView addressText;

    @NonNull
    public final AppCompatTextView distanceText;

    @NonNull
    public final AppCompatTextView hoursText;

    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Same object as rootView: the card is the root of the layout, not a child of it.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final ToolkitUnderlinedTextView linkText;

    /**
     * Typed only as View, so a view of any kind with this id satisfies the lookup.
     */
    @NonNull
    public final View divider;

    /**
     * This and the four fields after it are all typed as TextView. The layout must give each of
     * these ids a TextView or a subclass, or the assignment in bind fails with ClassCastException
     * rather than the missing-id error.
     */
    @NonNull
    public final TextView offersDeliveryContainer;

    @NonNull
    public final TextView offersDriveThroughContainer;

    @NonNull
    public final TextView offersTakeoutContainer;

    @NonNull
    public final TextView offersCurbsideContainer;

    @NonNull
    public final TextView offersCarhopContainer;

    /**
     * Reached only from bind, after every lookup has succeeded. Arguments follow the field order.
     */
    private LocationItemBinding(
            @NonNull CardView rootView,
            @NonNull AppCompatImageView image,
            @NonNull Flow flow,
            @NonNull Guideline guideline,
            @NonNull DrabeLioButton button,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText,
            @NonNull AppCompatTextView addressText,
            @NonNull AppCompatTextView distanceText,
            @NonNull AppCompatTextView hoursText,
            @NonNull AppCompatTextView statusText,
            @NonNull CardView card,
            @NonNull ToolkitUnderlinedTextView linkText,
            @NonNull View divider,
            @NonNull TextView offersDeliveryContainer,
            @NonNull TextView offersDriveThroughContainer,
            @NonNull TextView offersTakeoutContainer,
            @NonNull TextView offersCurbsideContainer,
            @NonNull TextView offersCarhopContainer) {
        this.rootView = rootView;
        this.image = image;
        this.flow = flow;
        this.guideline = guideline;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.hoursText = hoursText;
        this.statusText = statusText;
        this.card = card;
        this.linkText = linkText;
        this.divider = divider;
        this.offersDeliveryContainer = offersDeliveryContainer;
        this.offersDriveThroughContainer = offersDriveThroughContainer;
        this.offersTakeoutContainer = offersTakeoutContainer;
        this.offersCurbsideContainer = offersCurbsideContainer;
        this.offersCarhopContainer = offersCarhopContainer;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, and attaches by hand
     * when asked. A true flag needs a non-null parent. bind then runs on the row's own root.
     */
    @NonNull
    public static LocationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LocationSearchLayouts.locationItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks each required child up in a fixed order and builds the holder only when all of them
     * are found. The labeled block lets every failed lookup jump to one shared error path, with id
     * telling which view was missing. The root must be a CardView.
     */
    @NonNull
    public static LocationItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are missing only the first one here
            // is named. For example, with both image and divider missing, the message names image.
            id = LocationSearchIds.image;
            AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = LocationSearchIds.flow;
            // Flow and Guideline are ConstraintLayout helper views, but they still carry ids in
            // the tree, so they are found the same way as ordinary views.
            Flow flow = ViewBindings.findChildViewById(rootView, id);
            if (flow == null) {
                break missingId;
            }

            id = LocationSearchIds.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = LocationSearchIds.button;
            DrabeLioButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = LocationSearchIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = LocationSearchIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = LocationSearchIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = LocationSearchIds.addressText;
            AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = LocationSearchIds.distanceText;
            AppCompatTextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = LocationSearchIds.hoursText;
            AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
            if (hoursText == null) {
                break missingId;
            }

            id = LocationSearchIds.statusText;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so it cannot take the missing-id path.
            // A root that is not a CardView throws ClassCastException instead, and it does so only
            // after the lookups above have all passed.
            CardView card = (CardView) rootView;

            id = LocationSearchIds.linkText;
            ToolkitUnderlinedTextView linkText = ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }

            id = LocationSearchIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = LocationSearchIds.offersDeliveryContainer;
            TextView offersDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
            if (offersDeliveryContainer == null) {
                break missingId;
            }

            id = LocationSearchIds.offersDriveThroughContainer;
            TextView offersDriveThroughContainer = ViewBindings.findChildViewById(rootView, id);
            if (offersDriveThroughContainer == null) {
                break missingId;
            }

            id = LocationSearchIds.offersTakeoutContainer;
            TextView offersTakeoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (offersTakeoutContainer == null) {
                break missingId;
            }

            id = LocationSearchIds.offersCurbsideContainer;
            TextView offersCurbsideContainer = ViewBindings.findChildViewById(rootView, id);
            if (offersCurbsideContainer == null) {
                break missingId;
            }

            id = LocationSearchIds.offersCarhopContainer;
            TextView offersCarhopContainer = ViewBindings.findChildViewById(rootView, id);
            if (offersCarhopContainer == null) {
                break missingId;
            }

            // rootView is cast again for the root field, so root and card end up as the same view.
            return new LocationItemBinding((CardView) rootView, image, flow, guideline, button,
                    titleText, subtitleText, priceText, addressText, distanceText, hoursText,
                    statusText, card, linkText, divider, offersDeliveryContainer, offersDriveThroughContainer, offersTakeoutContainer, offersCurbsideContainer, offersCarhopContainer);
        }
        // id still holds the failing lookup's id. getResourceName turns it into a
        // package:type/name string, so the message names the missing view rather than a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
