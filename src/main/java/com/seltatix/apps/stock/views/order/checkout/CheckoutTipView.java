/*
 * Tip picker for checkout: five tappable slots from the tip_selection_view layout, the first four
 * mapped to 0, 10, 15 and 20 percent and the fifth to a custom amount. bindTips() labels each slot
 * from a TipBasketModel, marks the selected one by swapping its background, and shows delivery
 * info; a tap is reported to the TipSelectionListener as a percentage or as a request for a custom
 * tip.
 */
package com.seltatix.apps.stock.views.order.checkout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;


import com.zipscene.mobile.sns.R;

import app.common.AppConfig;


import java.util.Locale;

public class CheckoutTipView extends ConstraintLayout {

    /**
     * Static, so it applies to every instance; while true, slot index 4, one past the last
     * percentage, is the custom slot.
     */
    private static boolean customTipEnabled = true;

    /**
     * Slot order: index i here pairs with tipPercentages[i], and the first and fifth ids also pick
     * the edge backgrounds.
     */
    int[] tipLayoutIds = {
        R.id.first, R.id.second, R.id.third, R.id.fourth, R.id.fifth
    };

    int[] tipPercentages = {
            0, 10, 15, 20
    };


    public CheckoutTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating in the constructor attaches the slots at once, so bindTips can find them right
        // after construction.
        inflateLayout();

    }

    private void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.tip_selection_view, this, true);

    }

    private void updateLabels(TipBasketModel cart, RelativeLayout tipView, int percentageIndex) {
        // Each bind replaces the click listener, capturing this slot's index.
        tipView.setOnClickListener(v -> onTipClicked(percentageIndex,v));
        TextView amount = tipView.findViewById(R.id.amount);

        TextView percentage = tipView.findViewById(R.id.percentage);
        // A custom tip is recognised as a zero percentage with a positive tip amount, e.g.
        // percentage 0 and tip 5.00.
        boolean customTipSelected = cart.getTipPercentage() == 0 && cart.getTip() > 0;
        // The slot after the last percentage is the custom ("other") tip.
        if (percentageIndex == tipPercentages.length && customTipEnabled) {
            amount.setVisibility(View.GONE);
            if (customTipSelected)
                percentage.setText(String.format(Locale.US, "$%s", AppConfig.priceFormat.format(cart.getTip())));
            else
                percentage.setText(getResources().getText(R.string.tip_view_other_lable));
        } else {

            if (tipPercentages[percentageIndex] == 0) {
                amount.setVisibility(View.GONE);
                percentage.setText(getResources().getText(R.string.tip_view_none_lable));

            } else {
                percentage.setText(getResources().getString(R.string.integer_with_percents, tipPercentages[percentageIndex]));
                amount.setVisibility(View.VISIBLE);
                // Amount is the subtotal times the slot's percentage: subtotal 40.00 in the 15%
                // slot gives 40.00 * 15 / 100.0 = 6.0, shown as "$" plus priceFormat of 6.0.
                amount.setText(("$" + AppConfig.priceFormat.format(cart.getSubTotal() * tipPercentages[percentageIndex] / 100.0)));
            }

        }
    }

    private void updateSelection(TipBasketModel cart, int percentageIndex, RelativeLayout tipView) {
        boolean customTipSelected = cart.getTipPercentage() == 0 && cart.getTip() > 0;
        // Selection rules: the custom slot is on only for a custom tip; the 0% slot with
        // percentage 0 is on unless a custom tip is set; any other slot is on when its percentage
        // equals the cart's, so percentage 15 selects index 2.
        if (customTipEnabled && percentageIndex == tipPercentages.length) {

            setTipSelected(tipView, customTipSelected);
        } else if (percentageIndex == 0 && cart.getTipPercentage() == 0)
            setTipSelected(tipView, !customTipSelected);
        else setTipSelected(tipView, tipPercentages[percentageIndex] == cart.getTipPercentage());
    }

    private void setTipSelected(RelativeLayout tipView, boolean selected) {

        if (selected) applySelectedStyle(tipView);
        else applyUnselectedStyle(tipView);

    }

    private void applySelectedStyle(RelativeLayout tipView) {
        TextView amount = tipView.findViewById(R.id.amount);
        TextView percentage = tipView.findViewById(R.id.percentage);
        Drawable backgrounddrawable;
        // Edge slots get left or right background variants, all other slots the middle one.
        if (tipView.getId() == R.id.first) {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.left_tip_backgroung_selected);

        } else if (tipView.getId() == R.id.fifth) {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.right_tip_backgroung_selected);

        } else {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.middle_tip_backgroung_selected);

        }
        // Both styles set black text, so selection shows only through the background.
        amount.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
        percentage.setTextColor(ContextCompat.getColor(getContext(),R.color.black));

        tipView.setBackground(backgrounddrawable);
    }

    private void applyUnselectedStyle(RelativeLayout tipView) {
        TextView amount = tipView.findViewById(R.id.amount);
        TextView percentage = tipView.findViewById(R.id.percentage);


        Drawable backgrounddrawable;
        if (tipView.getId() == R.id.first) {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.left_tip_background);

        } else if (tipView.getId() == R.id.fifth) {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.right_tip_backgroung);

        } else {
            backgrounddrawable = ContextCompat.getDrawable(getContext(), R.drawable.midle_tip_backgroung);

        }
        amount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        percentage.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

        tipView.setBackground(backgrounddrawable);
    }

    TipSelectionListener listener;

    private void onTipClicked(int percentageIndex,View tipView) {

        notifyTipSelected(percentageIndex);
    }


    /**
     * Must run again whenever the basket changes, since labels, selection and click listeners are
     * only refreshed here; it loops over all five slot ids.
     */
    public void bindTips(TipBasketModel basket) {

        for (int i = 0; i < tipLayoutIds.length; i++) {
            RelativeLayout tipView = findViewById(tipLayoutIds[i]);
            updateLabels(basket,tipView, i);
            updateSelection(basket,i,(RelativeLayout)findViewById(tipLayoutIds[i]));
        }
        TextView infoView = findViewById(R.id.tipInfo);
        // The tip info text shows only for delivery orders.
        infoView.setVisibility(basket.isDeliveryOrder() ? View.VISIBLE : View.GONE);
    }

    private void notifyTipSelected(int percentageIndex) {
        // A listener must be set beforehand. The custom slot calls onOtherTipSelected; other slots
        // pass their percentage, so tapping index 3 calls onTipSelected(20).
        if( customTipEnabled && percentageIndex == tipPercentages.length){
           listener.onOtherTipSelected();

        }else {

            listener.onTipSelected(tipPercentages[percentageIndex]);
        }
    }

    public void setListener(TipSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for tip taps: a preset percentage or the custom option.
     */
    public interface TipSelectionListener {
         void onTipSelected(int percentage);

        void onOtherTipSelected();
    }
}
