/*
 * Gives typed access to the offer details screen, whose root is a ScrollView. inflate builds the
 * view tree from R.layout.fragment_offer_details and passes its root to bind. bind looks up nine
 * children by id in a fixed order and casts each one to its field type. Binding is all or nothing:
 * the first missing child ends the lookups with a NullPointerException naming that id, and a
 * returned object holds every view found during that one call.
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
import androidx.appcompat.widget.AppCompatTextView;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOfferDetailsBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ScrollView; getRoot returns it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Several fields differ in name from their ids: couponCodeView is found by couponCode and
   * offerTitleView by offerTitleTextView. Search layouts by the ids used in bind.
   */
  @NonNull
  public final AppCompatTextView couponCodeView;

  @NonNull
  public final TextView expirationDateView;

  /**
   * Typed as FrameLayout, so the view carrying offerBarcodeCardView must be a FrameLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout offerBarcodeCard;

  @NonNull
  public final TextView offerDescriptionView;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final DrabeLioButton offerOrderButton;

  @NonNull
  public final ImageView offerQrCodeImageView;

  @NonNull
  public final TextView offerScanInStoreView;

  @NonNull
  public final TextView offerTitleView;

  private FragmentOfferDetailsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView couponCodeView, @NonNull TextView expirationDateView,
      @NonNull FrameLayout offerBarcodeCard, @NonNull TextView offerDescriptionView,
      @NonNull ImageView offerImageView, @NonNull DrabeLioButton offerOrderButton,
      @NonNull ImageView offerQrCodeImageView, @NonNull TextView offerScanInStoreView,
      @NonNull TextView offerTitleView) {
    this.rootView = rootView;
    this.couponCodeView = couponCodeView;
    this.expirationDateView = expirationDateView;
    this.offerBarcodeCard = offerBarcodeCard;
    this.offerDescriptionView = offerDescriptionView;
    this.offerImageView = offerImageView;
    this.offerOrderButton = offerOrderButton;
    this.offerQrCodeImageView = offerQrCodeImageView;
    this.offerScanInStoreView = offerScanInStoreView;
    this.offerTitleView = offerTitleView;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it
    // without adding the view; the addView below then attaches it when asked. attachToParent true
    // with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_offer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null decides the error. For
   * example, with both offerImageView and offerTitleTextView absent, id holds offerImageView's id
   * when the block is left.
   */
  @NonNull
  public static FragmentOfferDetailsBinding bind(@NonNull View rootView) {
    // A view that is not found leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.couponCode;
      AppCompatTextView couponCodeView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (couponCodeView == null) {
        break missingId;
      }

      id = R.id.expirationDate;
      TextView expirationDateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expirationDateView == null) {
        break missingId;
      }

      id = R.id.offerBarcodeCardView;
      FrameLayout offerBarcodeCard = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (offerBarcodeCard == null) {
        break missingId;
      }

      id = R.id.offerDescriptionTextView;
      TextView offerDescriptionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerDescriptionView == null) {
        break missingId;
      }

      id = R.id.offerImageView;
      ImageView offerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.offerOrderButton;
      DrabeLioButton offerOrderButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
      if (offerOrderButton == null) {
        break missingId;
      }

      id = R.id.offerQrCodeImageView;
      ImageView offerQrCodeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (offerQrCodeImageView == null) {
        break missingId;
      }

      id = R.id.offerScanInStoreTextView;
      TextView offerScanInStoreView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerScanInStoreView == null) {
        break missingId;
      }

      id = R.id.offerTitleTextView;
      TextView offerTitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (offerTitleView == null) {
        break missingId;
      }

      // The ScrollView cast comes after all nine lookups, so a missing child is reported by id
      // even when the root has the wrong type.
      return new FragmentOfferDetailsBinding((ScrollView) rootView, couponCodeView,
          expirationDateView, offerBarcodeCard, offerDescriptionView, offerImageView,
          offerOrderButton, offerQrCodeImageView, offerScanInStoreView, offerTitleView);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
