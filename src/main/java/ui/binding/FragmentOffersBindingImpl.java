/*
 * Drives the offers screen from the view model's user LiveData. setViewModel stores the model and
 * sets bit 2. executeBindings then reads getUser(), registers that LiveData as observed slot 0,
 * and shows one of two sections depending on whether the Optional holds a user. When the LiveData
 * emits, onFieldChange routes to onChangeData, which sets bit 1 so the next pass recomputes
 * visibility. invalidateAll sets bit 4, and executeBindings copies and clears the flags under the
 * lock before any view work.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.store.UserProfile;
import app.result.Optional;

import com.seltatix.apps.stock.views.order.offers.LoyaltyPointsBalanceView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.feature.loyalty.viewmodel.AppLoyaltyViewModel;
import com.zipscene.mobile.sns.R;

public class FragmentOffersBindingImpl extends FragmentOffersBinding {
    /**
     * Assigns ids to binding slots 3 to 22. Slots 0 to 2 are absent, so mapBindings finds those
     * three views by their tags instead.
     */
    @NonNull
    private static final SparseIntArray viewIdMapping;

    /**
     * Bit 1 means user data changed, bit 2 means the view model was set, and bit 4 means full
     * invalidation. The field starts at -1, so every bit reads as set until the constructor's
     * invalidateAll writes 4.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the slot count, one slot per view passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, viewIdMapping));
    }

    private FragmentOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows FragmentOffersBinding's constructor; the 1 reserves one
        // observable slot, for the user LiveData.
        super(bindingComponent, root, 1, (NestedScrollView) bindings[0], (ConstraintLayout) bindings[1],
                (LinearLayout) bindings[2], (CardView) bindings[5],
                (ImageView) bindings[16], (ImageView) bindings[18], (ImageView) bindings[7],
                (ImageView) bindings[9], (ImageView) bindings[3], (DrabeLioButton) bindings[12],
                (LoyaltyPointsBalanceView) bindings[13], (RecyclerView) bindings[22],
                (AppCompatButton) bindings[20], (DrabeLioButton) bindings[11], (AppCompatButton) bindings[21],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19],
                (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[10],
                (TextView) bindings[4]);
        // Clears the tags that identified the three tagged views, then tags root as owned by this
        // binding.
        this.scrollView.setTag(null);
        this.contentLayout.setTag(null);
        this.guestLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AppLoyaltyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR keeps any other pending bits. For example, right after construction 4 | 2 gives
            // 6, and 6 & 7 is nonzero, so the next executeBindings recomputes visibility.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; changes reported for any other slot are ignored.
        if (localFieldId == 0) {
            return onChangeData((LiveData<Optional<UserProfile>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(LiveData<Optional<UserProfile>> Data, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 1 and returns true, which makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a change arriving during this pass sets fresh
        // bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean dataPresent = false;
        int dataGoneVISIBLE = 0;
        LiveData<Optional<UserProfile>> viewModelData = null;
        Optional<UserProfile> dataGetValue = null;
        int dataGuestVISIBLE = 0;
        AppLoyaltyViewModel viewModel = mViewModel;
        // Any of bits 1, 2 or 4 triggers recomputation. For example, a LiveData emission sets only
        // bit 1, and 1 & 7 is 1, so visibility is evaluated again.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelData = viewModel.getUser();
            }
            // Called even when viewModelData is null, so switching to a null view model stops
            // observing the previous LiveData.
            updateLiveDataRegistration(0, viewModelData);
            if (viewModelData != null) {
                dataGetValue = viewModelData.getValue();
            }
            if (dataGetValue != null) {
                dataPresent = dataGetValue.isPresent();
            }
            if ((dirtyFlags & 7) != 0) {
                if (dataPresent) {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 8L;
                }
            }
            // A present user shows contentLayout and hides guestLayout. An empty Optional, or any
            // null along the chain, does the reverse.
            dataGoneVISIBLE = dataPresent ? View.VISIBLE : View.GONE;
            dataGuestVISIBLE = dataPresent ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 7) != 0) {
            // Both visibilities are applied together, so after each pass exactly one of the two
            // sections is visible.
            this.contentLayout.setVisibility(dataGoneVISIBLE);
            this.guestLayout.setVisibility(dataGuestVISIBLE);
        }
    }

    static {
        viewIdMapping = new SparseIntArray();
        viewIdMapping.put(R.id.imageViewHeaderGuest, 3);
        viewIdMapping.put(R.id.textViewHeaderGuest, 4);
        viewIdMapping.put(R.id.howItWorksGuest, 5);
        viewIdMapping.put(R.id.textViewGuest1, 6);
        viewIdMapping.put(R.id.imageViewGuest1, 7);
        viewIdMapping.put(R.id.textViewGuest2, 8);
        viewIdMapping.put(R.id.imageViewGuest2, 9);
        viewIdMapping.put(R.id.textViewGuest3, 10);
        viewIdMapping.put(R.id.sign_up_btn, 11);
        viewIdMapping.put(R.id.log_in_button, 12);
        viewIdMapping.put(R.id.pointsBalanceView, 13);
        viewIdMapping.put(R.id.textTitle, 14);
        viewIdMapping.put(R.id.textView1, 15);
        viewIdMapping.put(R.id.imageView1, 16);
        viewIdMapping.put(R.id.textView2, 17);
        viewIdMapping.put(R.id.imageView2, 18);
        viewIdMapping.put(R.id.textView3, 19);
        viewIdMapping.put(R.id.redeemRewardsButton, 20);
        viewIdMapping.put(R.id.startOnlineOrderRewardsButton, 21);
        viewIdMapping.put(R.id.recyclerView, 22);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (app.ui.BR.viewModel == variableId) {
            setViewModel((AppLoyaltyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
