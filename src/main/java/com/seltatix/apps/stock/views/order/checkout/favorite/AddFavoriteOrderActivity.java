/*
 * Lets the user name an order and save it as a favorite, built from a basket or a recent order
 * passed in the launching intent. createIntent packs both objects as Parcels-wrapped extras, and
 * the two getters unwrap them again on every call. Tapping the done button logs an analytics
 * event, then hands the typed name and both objects to the presenter. The presenter reports back
 * through the OrderSaveView callbacks, and it holds this view only between onStart and onStop. On
 * success the new favorite goes back to the caller as the result, and the screen closes.
 */
package com.seltatix.apps.stock.views.order.checkout.favorite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.seltatix.DrabeLioCoreSDK.Models.Basket;
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder;
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder;
import com.zipscene.mobile.sns.R;

import app.analytics.AnalyticsTracker;
import app.common.AppUtils;
import app.dialogs.LoadingDialog;
import app.ui.BaseToolbarActivity;
import app.ui.IntentUtils;
import app.util2.EditTextWatcher;

import org.parceler.Parcels;

import app.favorite.AddFavoriteOrderPresenter;
import app.favorite.OrderSaveView;

public class AddFavoriteOrderActivity extends BaseToolbarActivity implements OrderSaveView {

    private EditText orderNameField;

    private AddFavoriteOrderPresenter presenter;

    /**
     * Unwraps the "basket" extra anew on each call. The key must match the one createIntent
     * writes.
     */
    private Basket getBasket() {
        return Parcels.unwrap(IntentUtils.getExtrasOrEmpty(this).getParcelable("basket"));
    }

    private RecentOrder getRecentOrder() {
        return Parcels.unwrap(IntentUtils.getExtrasOrEmpty(this).getParcelable("recentOrder"));
    }

    private void setupViews() {
        setTitleText(getString(R.string.favoriteOrderTitle));
        orderNameField.addTextChangedListener(new EditTextWatcher(orderNameField));
        findViewById(R.id.doneBtn).setOnClickListener(this::saveOrder);
    }

    private void saveOrder(View view) {
        // A present basket selects the basket analytics event; otherwise the recent order's fields
        // are tracked. Both objects still go to the presenter either way.
        if (getBasket() != null) {
            AnalyticsTracker.getInstance().trackAddFavoriteAsap(getBasket().products, getBasket().deliveryMode.val, getBasket().total, getBasket().isAsapOrder);
        } else
            AnalyticsTracker.getInstance().trackAddFavorite(getRecentOrder().orderProducts, getRecentOrder().deliveryMode, getRecentOrder().total, getRecentOrder().timeMode);
        // The name is passed as typed, so a blank field sends an empty string.
        presenter.saveFavoriteOrder(orderNameField.getText().toString(), getBasket(), getRecentOrder());
    }

    /**
     * Both objects are stored under the fixed keys "basket" and "recentOrder", which are the keys
     * the getters read back.
     */
    public static Intent createIntent(Context context, Basket basket, RecentOrder recentOrder) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("basket", Parcels.wrap(basket));
        bundle.putParcelable("recentOrder", Parcels.wrap(recentOrder));
        Intent intent = new Intent(context, AddFavoriteOrderActivity.class);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers holding a non-activity context start this screen.
     */
    public static Intent createIntentWithFlags(Context context, Basket basket, RecentOrder recentOrder) {
        Intent intent = createIntent(context, basket, recentOrder);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The saved favorite is returned with RESULT_OK under the "favoriteOrder" extra, still
     * Parcels-wrapped, so the caller must unwrap it.
     */
    @Override
    public void onOrderSaved(FavoriteOrder favoriteOrder) {
        Intent intent = new Intent();
        intent.putExtra("favoriteOrder", Parcels.wrap(favoriteOrder));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showProgress() {
        LoadingDialog.showLoading(this, getString(R.string.pleaseWait));
    }

    @Override
    public void hideProgress() {
        LoadingDialog.dismissCurrent();
    }

    @Override
    public void onError(Exception e) {
        AppUtils.showError(this, e);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_favorite_order);
        // The field must be bound before setupViews, which attaches a watcher to it.
        orderNameField = findViewById(R.id.orderName);
        presenter = new AddFavoriteOrderPresenter();
        setupViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Attaching here and detaching in onStop pairs the presenter's view with the started
        // state.
        presenter.attachView(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.detachView();
    }
}
