/*
 * Binds an order dashboard card to an OrderDashboardHandler. The constructor maps thirty-one view
 * slots from the inflated root, twenty-six of them by the IDs in sViewsWithIds, passes all of them
 * to the base class and creates five click listeners. executeBindings only attaches those
 * listeners, on a full invalidation; no text or image is bound here. Each click reaches
 * _internalCallbackOnClick with its listener's source id, which picks one handler method on the
 * current viewModel and does nothing while viewModel is null. mDirtyFlags, guarded by
 * synchronizing on this, records what setViewModel and invalidateAll have requested.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.stock.views.home.order.dashboard.OrderDashboardHandler;
import com.seltatix.apps.stock.views.order.curbside.view.CurbsideOrderHeaderView;
import com.seltatix.apps.stock.views.order.curbside.view.PickupOrderHeaderView;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.zipscene.mobile.sns.R;

import callback.BindingClickListener;

public class OrderDashboardItemBinding extends OrderDashboardItemBindingBase implements BindingClickListener.ClickCallback {

    /**
     * Each value is a slot index in the array that mapBindings returns, and it must match the
     * casts in the constructor. The array length of 31 passed below covers slots 0 to 30, and
     * slots 0 to 4 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.topBarrier, 5);
        sViewsWithIds.put(R.id.pickupHeader, 6);
        sViewsWithIds.put(R.id.curbsideHeader, 7);
        sViewsWithIds.put(R.id.startPaddingGuideline, 8);
        sViewsWithIds.put(R.id.endPaddingGuideline, 9);
        sViewsWithIds.put(R.id.locationIcon, 10);
        sViewsWithIds.put(R.id.orderTitle, 11);
        sViewsWithIds.put(R.id.viewTitleSeparator, 12);
        sViewsWithIds.put(R.id.orderStatus, 13);
        sViewsWithIds.put(R.id.orderSubtitle, 14);
        sViewsWithIds.put(R.id.guidelinePhoneTop, 15);
        sViewsWithIds.put(R.id.carhopIcon, 16);
        sViewsWithIds.put(R.id.carhopSpotNumber, 17);
        sViewsWithIds.put(R.id.horizontalDividerBarrier, 18);
        sViewsWithIds.put(R.id.textDriverName, 19);
        sViewsWithIds.put(R.id.phoneIcon, 20);
        sViewsWithIds.put(R.id.horizontalDivider, 21);
        sViewsWithIds.put(R.id.guidelineVertical, 22);
        sViewsWithIds.put(R.id.listOrderProducts, 23);
        sViewsWithIds.put(R.id.orderOtherProductsCount, 24);
        sViewsWithIds.put(R.id.orderFirstProductPrice, 25);
        sViewsWithIds.put(R.id.labelTotal, 26);
        sViewsWithIds.put(R.id.recentOrderMainCta, 27);
        sViewsWithIds.put(R.id.recentOrderSecondaryCta, 28);
        sViewsWithIds.put(R.id.buttonCancelOrder, 29);
        sViewsWithIds.put(R.id.onlyRecentVisibilityGroup, 30);
    }
    /**
     * Each listener forwards its number to _internalCallbackOnClick: 1 is orderCardView to
     * onOrderDetailsClick, 2 is statusIcon to onPrimaryActionClick, 3 is underlinedLabelOne to
     * onStoreClick, 4 is actionLabel to onReorderStoreClick, and 5 is underlinedLabelThree to
     * onSecondaryActionClick.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;

    public OrderDashboardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
    }
    private OrderDashboardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot, either from sViewsWithIds or from slots 0 to 4, in the base
        // constructor's parameter order. Reordering either side puts a view in the wrong field or
        // fails the cast. The 0 is the local field count, matching onFieldChange, which observes nothing.
        super(bindingComponent, root, 0
            , (ToolkitUnderlinedTextView) bindings[2]
            , (ToolkitUnderlinedTextView) bindings[29]
            , (ToolkitUnderlinedTextView) bindings[4]
            , (ImageView) bindings[16]
            , (TextView) bindings[17]
            , (CurbsideOrderHeaderView) bindings[7]
            , (Guideline) bindings[9]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[15]
            , (Guideline) bindings[22]
            , (View) bindings[21]
            , (Barrier) bindings[18]
            , (TextView) bindings[26]
            , (RecyclerView) bindings[23]
            , (AppCompatImageView) bindings[10]
            , (Group) bindings[30]
            , (CardView) bindings[0]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (ToolkitUnderlinedTextView) bindings[3]
            , (ImageView) bindings[20]
            , (PickupOrderHeaderView) bindings[6]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[27]
            , (com.seltatix.drabelio.android.common.views.DrabeLioButton) bindings[28]
            , (Guideline) bindings[8]
            , (TextView) bindings[19]
            , (Barrier) bindings[5]
            , (View) bindings[12]
            );
        // The tags of these five views are reset to null once they are mapped. These are also the
        // five views that executeBindings gives listeners.
        this.underlinedLabelOne.setTag(null);
        this.underlinedLabelThree.setTag(null);
        this.statusIcon.setTag(null);
        this.orderCardView.setTag(null);
        this.actionLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        // Runs after the listeners exist, since the next executeBindings pass is what attaches them.
        invalidateAll();
    }

    @Override
    public void setViewModel(OrderDashboardHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is ORed in, so a pending 0x2 is kept. executeBindings acts only on 0x2, so this bit alone
            // changes no view.
            mDirtyFlags |= 1L;
        }
        // Property id 2 is reported to registered callbacks before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Pending bits are replaced with 0x2 rather than ORed, so a pending 0x1 is dropped. Nothing is
     * lost by this, because 0x2 alone triggers the listener pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Returns false because no observable field is registered (local field count 0), so no field
     * change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId)
        {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderDashboardHandler viewModel = this.viewModel;



                // A null handler makes the click do nothing instead of throwing. The same check
                // guards every case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onOrderDetailsClick();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderDashboardHandler viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onPrimaryActionClick();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderDashboardHandler viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onStoreClick();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderDashboardHandler viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onReorderStoreClick();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                OrderDashboardHandler viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSecondaryActionClick();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners never change after construction, so attaching them once per full
        // invalidation is enough; they dispatch through this.viewModel at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.underlinedLabelOne.setOnClickListener(mCallback3);
            this.underlinedLabelThree.setOnClickListener(mCallback5);
            this.statusIcon.setOnClickListener(mCallback2);
            this.orderCardView.setOnClickListener(mCallback1);
            this.actionLabel.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    // dirty flag: 0x1 = viewModel changed, 0x2 = all bindings invalidated
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
