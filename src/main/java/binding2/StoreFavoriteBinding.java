/*
 * Abstract data-binding base for a store favorite row. It holds six views found by the subclass
 * and the bound Store item, which subclasses set through setItem and getItem returns.
 * StoreFavoriteBindingImpl accepts a null item and uses it to decide which container is visible.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.seltatix.DrabeLioCoreSDK.Models.Store;

import com.seltatix.toolkit.views.AuthFavoriteStoreView;

public abstract class StoreFavoriteBinding extends ViewDataBinding {
    public final LinearLayout container;

    public final TextView nameText;

    public final ImageView iconView;

    public final LinearLayout favoriteContainer;

    public final CardView cardContainer;

    public final AuthFavoriteStoreView favoriteStoreView;

    /**
     * Protected so the subclass's setItem can assign it directly before it marks the binding dirty
     * and requests a rebind.
     */
    protected Store item;

    protected StoreFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout container, TextView nameText, ImageView iconView,
            LinearLayout favoriteContainer, CardView cardContainer,
            AuthFavoriteStoreView favoriteStoreView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.iconView = iconView;
        this.favoriteContainer = favoriteContainer;
        this.cardContainer = cardContainer;
        this.favoriteStoreView = favoriteStoreView;
    }

    public abstract void setItem(Store item);

    public Store getItem() {
        return item;
    }
}
