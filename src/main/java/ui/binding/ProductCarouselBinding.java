/*
 * Abstract data-binding base for a product carousel, holding a list view, a title, pager controls
 * and a list of products.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.store.Product2;

import com.seltatix.apps.stock.views.components.ViewPagerControlsView;

import java.util.List;

public abstract class ProductCarouselBinding extends ViewDataBinding {
   /**
    * Not assigned by the constructor, so it stays null until a subclass sets it.
    */
   protected List<Product2> items;
   public final ViewPagerControlsView pagerControls;
   public final RecyclerView recyclerView;
   public final AppCompatTextView titleText;

   /**
    * The view arguments come in a different order from the field declarations: recycler view, then
    * title, then pager controls.
    */
   protected ProductCarouselBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, AppCompatTextView titleText, ViewPagerControlsView pagerControls) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.titleText = titleText;
      this.pagerControls = pagerControls;
   }
}
