/*
 * Holds typed references to the twenty views of the checkout-success layout, whose root is a
 * NestedScrollView. Instances come only from bind, applied to a view tree the caller has already
 * inflated. bind checks each required view in a fixed order and stops at the first one that is
 * absent. It records that view's ID and throws a NullPointerException naming it, so a partly built
 * binding is never returned. All fields are final and set once through the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.total.OrderTotalView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the checkout success layout.
 */
public final class CheckoutSuccessBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView by the cast in bind; a root of another class throws
     * ClassCastException after all children have been found.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView backToHomeButton;

    @NonNull
    public final LinearLayoutCompat backToHomeLayout;

    /**
     * Looked up by R.id.checkoutSuccessCreateAccountCTA; several IDs in this class differ from
     * their field names, so search the layout by the R.id name used in bind.
     */
    @NonNull
    public final DrabeLioButton createAccountButton;

    @NonNull
    public final TextView createAccountHeader;

    @NonNull
    public final LinearLayout createAccountLayout;

    @NonNull
    public final OrderTotalView orderTotal;

    /**
     * Found by ID like the other children, so it is a separate view from rootView, not the root
     * itself.
     */
    @NonNull
    public final LinearLayout container;

    /**
     * Held as a plain View with no cast, so any view class under this ID is accepted; only its
     * presence is checked.
     */
    @NonNull
    public final View favoritesDivider;

    @NonNull
    public final LinearLayout favoriteContainer;

    /**
     * The field is spelled favoriteIcon, but the layout ID is favouriteIcon; renaming either side
     * must keep the R.id reference in bind matching the layout.
     */
    @NonNull
    public final AppCompatImageView favoriteIcon;

    @NonNull
    public final AppCompatButton headerCtaButton;

    @NonNull
    public final ToolkitUnderlinedTextView phoneText;

    @NonNull
    public final RecyclerView productsRecyclerView;

    @NonNull
    public final ToolkitUnderlinedTextView addressText;

    @NonNull
    public final TextView addressHeader;

    @NonNull
    public final TextView deliveryTypeAndReadyDay;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView readyTime;

    @NonNull
    public final TextView subtitle;

    /**
     * Arguments are positional, and eight of them are TextView. Swapping two of them in the call
     * from bind would still compile but would bind the wrong views.
     */
    private CheckoutSuccessBinding(
            @NonNull NestedScrollView rootView,
            @NonNull TextView backToHomeButton,
            @NonNull LinearLayoutCompat backToHomeLayout,
            @NonNull DrabeLioButton createAccountButton,
            @NonNull TextView createAccountHeader,
            @NonNull LinearLayout createAccountLayout,
            @NonNull OrderTotalView orderTotal,
            @NonNull LinearLayout container,
            @NonNull View favoritesDivider,
            @NonNull LinearLayout favoriteContainer,
            @NonNull AppCompatImageView favoriteIcon,
            @NonNull AppCompatButton headerCtaButton,
            @NonNull ToolkitUnderlinedTextView phoneText,
            @NonNull RecyclerView productsRecyclerView,
            @NonNull ToolkitUnderlinedTextView addressText,
            @NonNull TextView addressHeader,
            @NonNull TextView deliveryTypeAndReadyDay,
            @NonNull TextView headerText,
            @NonNull TextView readyTime,
            @NonNull TextView subtitle) {
        this.rootView = rootView;
        this.backToHomeButton = backToHomeButton;
        this.backToHomeLayout = backToHomeLayout;
        this.createAccountButton = createAccountButton;
        this.createAccountHeader = createAccountHeader;
        this.createAccountLayout = createAccountLayout;
        this.orderTotal = orderTotal;
        this.container = container;
        this.favoritesDivider = favoritesDivider;
        this.favoriteContainer = favoriteContainer;
        this.favoriteIcon = favoriteIcon;
        this.headerCtaButton = headerCtaButton;
        this.phoneText = phoneText;
        this.productsRecyclerView = productsRecyclerView;
        this.addressText = addressText;
        this.addressHeader = addressHeader;
        this.deliveryTypeAndReadyDay = deliveryTypeAndReadyDay;
        this.headerText = headerText;
        this.readyTime = readyTime;
        this.subtitle = subtitle;
    }

    /**
     * Returns the covariant NestedScrollView type, so callers can use scroll methods without
     * casting.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckoutSuccessBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id naming the first
        // view that was not found. For example, if backToHomeBtn and backToHomeLayout exist but
        // checkoutSuccessCreateAccountCTA does not, the message names that third ID.
        missingId:
        {
            // The field name differs from the ID (backToHomeBtn feeds backToHomeButton).
            id = R.id.backToHomeBtn;
            TextView backToHomeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.backToHomeBtn);
            if (backToHomeButton == null) {
                break missingId;
            }

            id = R.id.backToHomeLayout;
            LinearLayoutCompat backToHomeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.backToHomeLayout);
            if (backToHomeLayout == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessCreateAccountCTA;
            DrabeLioButton createAccountButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, R.id.checkoutSuccessCreateAccountCTA);
            if (createAccountButton == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessCreateAccountHeader;
            TextView createAccountHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.checkoutSuccessCreateAccountHeader);
            if (createAccountHeader == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessCreateAccountLayout;
            LinearLayout createAccountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.checkoutSuccessCreateAccountLayout);
            if (createAccountLayout == null) {
                break missingId;
            }

            id = R.id.checkoutSuccessOrderTotal;
            OrderTotalView orderTotal = (OrderTotalView) ViewBindings.findChildViewById(rootView, R.id.checkoutSuccessOrderTotal);
            if (orderTotal == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                break missingId;
            }

            id = R.id.dividerFavoritesBlock;
            // No cast is applied, so only null can end the binding here. A view of any class
            // passes this step.
            View favoritesDivider = ViewBindings.findChildViewById(rootView, R.id.dividerFavoritesBlock);
            if (favoritesDivider == null) {
                break missingId;
            }

            id = R.id.favoriteContainer;
            LinearLayout favoriteContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.favoriteContainer);
            if (favoriteContainer == null) {
                break missingId;
            }

            id = R.id.favouriteIcon;
            AppCompatImageView favoriteIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.favouriteIcon);
            if (favoriteIcon == null) {
                break missingId;
            }

            id = R.id.headerCtaButton;
            AppCompatButton headerCtaButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.headerCtaButton);
            if (headerCtaButton == null) {
                break missingId;
            }

            // The ID phoneTextBtn is bound to a ToolkitUnderlinedTextView field named phoneText.
            id = R.id.phoneTextBtn;
            ToolkitUnderlinedTextView phoneText = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, R.id.phoneTextBtn);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.productsRecyclerView;
            RecyclerView productsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.productsRecyclerView);
            if (productsRecyclerView == null) {
                break missingId;
            }

            // The address text and its header come from two separate IDs, textAddress and
            // textAddressHeader, and each must be present.
            id = R.id.textAddress;
            ToolkitUnderlinedTextView addressText = (ToolkitUnderlinedTextView) ViewBindings.findChildViewById(rootView, R.id.textAddress);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.textAddressHeader;
            TextView addressHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.textAddressHeader);
            if (addressHeader == null) {
                break missingId;
            }

            id = R.id.textDeliveryTypeAndReadyDay;
            TextView deliveryTypeAndReadyDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.textDeliveryTypeAndReadyDay);
            if (deliveryTypeAndReadyDay == null) {
                break missingId;
            }

            id = R.id.textHeader;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.textHeader);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.textReadyTime;
            TextView readyTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.textReadyTime);
            if (readyTime == null) {
                break missingId;
            }

            id = R.id.textSubtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textSubtitle);
            if (subtitle == null) {
                break missingId;
            }

            // The only success path. It is reached after all nineteen lookups return non-null, and
            // the order of the arguments must match the constructor exactly.
            return new CheckoutSuccessBinding((NestedScrollView) rootView, backToHomeButton, backToHomeLayout, createAccountButton, createAccountHeader, createAccountLayout, orderTotal, container, favoritesDivider, favoriteContainer, favoriteIcon, headerCtaButton, phoneText, productsRecyclerView, addressText, addressHeader, deliveryTypeAndReadyDay, headerText, readyTime, subtitle);
        }
        // Reached only through a break. getResourceName turns the numeric ID into the resource
        // name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
