/*
 * Holds typed references to the ten views of the scan-redemption result layout, whose root is a
 * ScrollView: coupon and reward texts, images, a barcode card, an order button and scan-in-store
 * text. inflate creates the layout, optionally attaches it to a parent, and passes the new root to
 * bind. bind requires every view in a fixed order. It throws a NullPointerException naming the
 * first missing ID and otherwise returns a binding holding all the references.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the scan redemption result layout.
 */
public final class ScanRedemptionResultBinding implements ViewBinding {
    /**
     * Typed as ScrollView by the cast in bind; a root of another class throws ClassCastException
     * once all children have been found.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatTextView couponCode;

    @NonNull
    public final AppCompatImageView iceCreamImage;

    @NonNull
    public final AppCompatTextView instructionsText;

    @NonNull
    public final AppCompatTextView orText;

    @NonNull
    public final AppCompatTextView rewardValueText;

    @NonNull
    public final AppCompatTextView rewardsLabel;

    /**
     * Looked up and cast as a FrameLayout; a view of another class under this ID fails the cast
     * rather than the null check.
     */
    @NonNull
    public final FrameLayout barcodeCardView;

    @NonNull
    public final DrabeLioButton orderButton;

    /**
     * A plain ImageView, unlike iceCreamImage, which is cast to AppCompatImageView.
     */
    @NonNull
    public final ImageView qrCodeImage;

    @NonNull
    public final TextView scanInStoreText;

    /**
     * Arguments are positional, and five of them are AppCompatTextView. Swapping two of them in
     * the call from bind would still compile but would bind the wrong views.
     */
    private ScanRedemptionResultBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatTextView couponCode,
            @NonNull AppCompatImageView iceCreamImage,
            @NonNull AppCompatTextView instructionsText,
            @NonNull AppCompatTextView orText,
            @NonNull AppCompatTextView rewardValueText,
            @NonNull AppCompatTextView rewardsLabel,
            @NonNull FrameLayout barcodeCardView,
            @NonNull DrabeLioButton orderButton,
            @NonNull ImageView qrCodeImage,
            @NonNull TextView scanInStoreText) {
        this.rootView = rootView;
        this.couponCode = couponCode;
        this.iceCreamImage = iceCreamImage;
        this.instructionsText = instructionsText;
        this.orText = orText;
        this.rewardValueText = rewardValueText;
        this.rewardsLabel = rewardsLabel;
        this.barcodeCardView = barcodeCardView;
        this.orderButton = orderButton;
        this.qrCodeImage = qrCodeImage;
        this.scanInStoreText = scanInStoreText;
    }

    /**
     * Returns the covariant ScrollView type, so callers can scroll without casting.
     */
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanRedemptionResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before looking it up, so a break leaves id naming the
        // first missing view. For example, if couponCode exists but iceCreamImage does not, the
        // message names iceCreamImage.
        missingId:
        {
            id = R.id.couponCode;
            AppCompatTextView couponCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.couponCode);
            if (couponCode == null) {
                break missingId;
            }

            id = R.id.iceCreamImage;
            AppCompatImageView iceCreamImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iceCreamImage);
            if (iceCreamImage == null) {
                break missingId;
            }

            id = R.id.instructionsText;
            AppCompatTextView instructionsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.instructionsText);
            if (instructionsText == null) {
                break missingId;
            }

            id = R.id.orText;
            AppCompatTextView orText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.orText);
            if (orText == null) {
                break missingId;
            }

            id = R.id.rewardValueText;
            AppCompatTextView rewardValueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.rewardValueText);
            if (rewardValueText == null) {
                break missingId;
            }

            id = R.id.rewardsLabel;
            AppCompatTextView rewardsLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.rewardsLabel);
            if (rewardsLabel == null) {
                break missingId;
            }

            // The last four IDs carry a scanRedemptionResult prefix that their field names drop;
            // search the layout by the R.id names used here.
            id = R.id.scanRedemptionResultBarcodeCardView;
            FrameLayout barcodeCardView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.scanRedemptionResultBarcodeCardView);
            if (barcodeCardView == null) {
                break missingId;
            }

            id = R.id.scanRedemptionResultOrderButton;
            DrabeLioButton orderButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, R.id.scanRedemptionResultOrderButton);
            if (orderButton == null) {
                break missingId;
            }

            id = R.id.scanRedemptionResultQrCodeImageView;
            ImageView qrCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scanRedemptionResultQrCodeImageView);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.scanRedemptionResultScanInStoreTextView;
            TextView scanInStoreText = (TextView) ViewBindings.findChildViewById(rootView, R.id.scanRedemptionResultScanInStoreTextView);
            if (scanInStoreText == null) {
                break missingId;
            }

            // The only success path, reached after all ten lookups return non-null; the order of
            // the arguments must match the constructor.
            return new ScanRedemptionResultBinding((ScrollView) rootView, couponCode, iceCreamImage, instructionsText, orText, rewardValueText, rewardsLabel, barcodeCardView, orderButton, qrCodeImage, scanInStoreText);
        }
        // Reached only through a break; getResourceName supplies the full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScanRedemptionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false, so attaching depends only on the flag below. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_scan_redemption_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
