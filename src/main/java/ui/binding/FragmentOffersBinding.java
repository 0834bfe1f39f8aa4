/*
 * Abstract data binding for the offers screen. It holds twenty-three typed views and the
 * AppLoyaltyViewModel that a subclass sets. A subclass resolves the views and passes them in this
 * constructor's parameter order. setViewModel is abstract, so each subclass decides how storing
 * mViewModel leads to a rebind. Callers get an instance through inflate, which goes through the
 * data-binding machinery and casts the result to this type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.order.offers.LoyaltyPointsBalanceView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel;
import com.zipscene.mobile.sns.R;

public abstract class FragmentOffersBinding extends ViewDataBinding {
    /**
     * Declared first but assigned from the parameter after logInButton. Field order and parameter
     * order differ, so match arguments by parameter position.
     */
    @NonNull
    public final LoyaltyPointsBalanceView pointsBalanceView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * contentLayout and guestLayout are alternative sections: FragmentOffersBindingImpl shows one
     * and hides the other depending on whether a user is present.
     */
    @NonNull
    public final LinearLayout guestLayout;

    @NonNull
    public final CardView pointsCard;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView guestImageView1;

    @NonNull
    public final ImageView guestImageView2;

    @NonNull
    public final ImageView guestHeaderImageView;

    @NonNull
    public final DrabeLioButton logInButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatButton redeemRewardsButton;

    @NonNull
    public final DrabeLioButton signUpButton;

    @NonNull
    public final AppCompatButton startOnlineOrderButton;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView guestTextView1;

    @NonNull
    public final TextView guestTextView2;

    @NonNull
    public final TextView guestTextView3;

    @NonNull
    public final TextView guestHeaderTextView;

    /**
     * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
     * view model is set.
     */
    protected AppLoyaltyViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches. Each view argument
     * must match its parameter's type and position.
     */
    protected FragmentOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    NestedScrollView scrollView, ConstraintLayout contentLayout,
                                    LinearLayout guestLayout, CardView pointsCard, ImageView imageView1, ImageView imageView2,
                                    ImageView guestImageView1, ImageView guestImageView2, ImageView guestHeaderImageView,
                                    DrabeLioButton logInButton, LoyaltyPointsBalanceView pointsBalanceView,
                                    RecyclerView recyclerView, AppCompatButton redeemRewardsButton,
                                    DrabeLioButton signUpButton, AppCompatButton startOnlineOrderButton,
                                    TextView titleTextView, TextView textView1, TextView textView2, TextView textView3,
                                    TextView guestTextView1, TextView guestTextView2, TextView guestTextView3,
                                    TextView guestHeaderTextView) {

        super(_bindingComponent, _root, _localFieldCount);

        this.pointsBalanceView = pointsBalanceView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.guestLayout = guestLayout;
        this.pointsCard = pointsCard;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.guestImageView1 = guestImageView1;
        this.guestImageView2 = guestImageView2;
        this.guestHeaderImageView = guestHeaderImageView;
        this.logInButton = logInButton;
        this.recyclerView = recyclerView;
        this.redeemRewardsButton = redeemRewardsButton;
        this.signUpButton = signUpButton;
        this.startOnlineOrderButton = startOnlineOrderButton;
        this.titleTextView = titleTextView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.guestTextView1 = guestTextView1;
        this.guestTextView2 = guestTextView2;
        this.guestTextView3 = guestTextView3;
        this.guestHeaderTextView = guestHeaderTextView;
    }

    public abstract void setViewModel(@Nullable AppLoyaltyViewModel viewModel);

    /**
     * Returns null until setViewModel has been called, or after it has been called with null.
     */
    @Nullable
    public AppLoyaltyViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOffersBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot,
                                                @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_offers and returns the binding the
        // data-binding mapper creates for it; the cast throws ClassCastException if that is not a
        // FragmentOffersBinding. With attachToRoot true, the new view is added to root.
        return (FragmentOffersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_offers, root,
                attachToRoot, component);
    }
}
