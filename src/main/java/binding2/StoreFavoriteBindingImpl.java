/*
 * Concrete binding for the store favorite row. setItem stores a Store, marks bit 0x1 dirty and
 * requests a rebind. executeBindings later copies and clears the flags under a lock, then toggles
 * two containers. With no store the card container is visible and the favorite container gone;
 * with a store it is the other way round.
 */
package binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import com.seltatix.toolkit.views.AuthFavoriteStoreView;

import app.ui.BR;
import app.ui.LoadingViewIds;

public class StoreFavoriteBindingImpl extends StoreFavoriteBinding {
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is an array slot from mapBindings. Slots 0 to 2 are the container, the
        // favorite container and the card, which the constructor casts; these three views fill
        // slots 3 to 5.
        sViewsWithIds.put(LoadingViewIds.favoriteName, 3);
        sViewsWithIds.put(LoadingViewIds.favoriteStoreView, 4);
        sViewsWithIds.put(LoadingViewIds.favoriteIcon, 5);
    }

    private long dirtyFlags = -1L;

    public StoreFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StoreFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[3],
                (ImageView) bindings[5], (LinearLayout) bindings[1], (CardView) bindings[2],
                (AuthFavoriteStoreView) bindings[4]);
        this.container.setTag(null);
        this.favoriteContainer.setTag(null);
        this.cardContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. Together with the 0x1 bit from setItem it forms the
            // 0x3 mask that executeBindings tests.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setItem(Store item) {
        this.item = item;
        synchronized (this) {
            // OR keeps any bits already pending; for example, 0x2 from invalidateAll becomes 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setItem that runs during this pass sets
            // fresh bits and requests another rebind, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Store item = this.item;
        boolean itemNull = (item) == (null);

        int cardViewVisible = 0;
        int favoriteContainerVisible = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (itemNull) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x10L;
            }

            // The card shows when there is no item, the favorite container otherwise
            cardViewVisible = (itemNull) ? View.VISIBLE : View.GONE;
            favoriteContainerVisible = (itemNull) ? View.GONE : View.VISIBLE;
        }

        // Worked case: the constructor leaves 0x2, then setItem(null) makes it 0x3. Because the
        // item is null, the card becomes VISIBLE and the favorite container GONE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.favoriteContainer.setVisibility(favoriteContainerVisible);
            this.cardContainer.setVisibility(cardViewVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is recognised; any other id returns false and leaves the binding unchanged.
        // The cast throws if the value is not a Store.
        if (app.ui.BR.item == variableId) {
            setItem((Store) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
