/*
 * Binds the item_offer layout, whose root is a CardView, to seven required child views: a
 * FrameLayout, three TextViews, an ImageView, an AppCompatButton and a LinearLayout. inflate
 * creates the tree and passes its root to bind. bind resolves each child by id and returns only
 * when all seven are found; otherwise it throws with the name of the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import com.zipscene.mobile.sns.R;

public final class ItemOfferBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The CardView returned by getRoot, a separate view from rootContainer below.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final FrameLayout expirationContainer;

    @NonNull
    public final TextView expirationDate;

    @NonNull
    public final TextView offerDescriptionTextView;

    @NonNull
    public final ImageView offerImageView;

    @NonNull
    public final TextView offerTitleTextView;

    @NonNull
    public final AppCompatButton redeemButton;
    /**
     * A LinearLayout found by R.id.rootContainer under the CardView; it is not the binding's root
     * and must exist as a child, or bind fails.
     */
    @NonNull
    public final LinearLayout rootContainer;
    private ItemOfferBinding(@NonNull CardView rootView, @NonNull FrameLayout expirationContainer,
                             @NonNull TextView expirationDate, @NonNull TextView offerDescriptionTextView,
                             @NonNull ImageView offerImageView, @NonNull TextView offerTitleTextView,
                             @NonNull AppCompatButton redeemButton, @NonNull LinearLayout rootContainer) {
        this.rootView = rootView;
        this.expirationContainer = expirationContainer;
        this.expirationDate = expirationDate;
        this.offerDescriptionTextView = offerDescriptionTextView;
        this.offerImageView = offerImageView;
        this.offerTitleTextView = offerTitleTextView;
        this.redeemButton = redeemButton;
        this.rootContainer = rootContainer;
    }
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemOfferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false and a parent given, the inflater builds layout params from parent but
        // does not add the view; addView below attaches only when asked, and throws
        // NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_offer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemOfferBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checks run in field order: expirationContainer, expirationDate, description, image,
            // title, redeem button, rootContainer. Example: with the image missing, the first
            // three pass, id is R.id.offerImageView at the break, and the title, button and
            // rootContainer are never looked up.
            id = R.id.expirationContainer;
            FrameLayout expirationContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (expirationContainer != null) {
                id = R.id.expirationDate;
                TextView expirationDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (expirationDate != null) {
                    id = R.id.offerDescriptionTextView;
                    TextView offerDescriptionTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (offerDescriptionTextView != null) {
                        id = R.id.offerImageView;
                        ImageView offerImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (offerImageView != null) {
                            id = R.id.offerTitleTextView;
                            TextView offerTitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (offerTitleTextView != null) {
                                id = R.id.redeemButton;
                                AppCompatButton redeemButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (redeemButton != null) {
                                    id = R.id.rootContainer;
                                    LinearLayout rootContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (rootContainer != null) {
                                        // The CardView cast comes last, so a root of another type
                                        // that has all seven children fails here with
                                        // ClassCastException.
                                        return new ItemOfferBinding((CardView) rootView, expirationContainer,
                                                expirationDate, offerDescriptionTextView, offerImageView,
                                                offerTitleTextView, redeemButton, rootContainer);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
