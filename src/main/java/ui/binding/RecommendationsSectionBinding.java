/*
 * Data binding for the recommendations section. It extends ProductCarouselBinding and supplies the
 * title, recycler and pager controls it maps from the layout. The one value it renders is the
 * root's visibility, derived from the inherited items list: an empty list hides the section, while
 * a null or non-empty list shows it. markDirtyAndRebind sets a lock-guarded flag word and
 * schedules the rebind; executeBindings takes and clears that word before applying the visibility.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.store.Product2;

import com.seltatix.apps.stock.views.components.ViewPagerControlsView;
import com.zipscene.mobile.sns.R;

import java.util.List;

public class RecommendationsSectionBinding extends ProductCarouselBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 sets every bit, so the first executeBindings passes the 0x3 check even if no rebind was
   * requested.
   */
  private long dirtyFlags = -1;

  static {
    sViewsWithIds = new SparseIntArray();
  
    sViewsWithIds.put(R.id.recommendationsTitle, 1);
    sViewsWithIds.put(R.id.recommendationsRecycler, 2);
    sViewsWithIds.put(R.id.viewPagerControls, 3);
  }

  public RecommendationsSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills four slots: the root at 0, then the title, recycler and controls at the
    // slots given in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  public void markDirtyAndRebind() {
    synchronized(this) {
        // 0x2 falls inside the 0x3 mask tested in executeBindings, so a rebind started here
        // recomputes the visibility.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    boolean itemsEmpty = false;
    int itemsVisibility = 0;

    synchronized(this) {
        // Copying and clearing the flags under the lock means a markDirtyAndRebind arriving during
        // the view work sets fresh flags for the next pass instead of being lost.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    List<Product2> items = this.items;

    if ((dirtyFlags & 0x3L) != 0) {
                    // A null list leaves itemsEmpty false, so the section stays visible. For
                    // example, an empty list gives GONE (8), and a list of two products gives
                    // VISIBLE (0).
                    if(items != null) {
            itemsEmpty = items.isEmpty();
        }
            if((dirtyFlags & 0x3L) != 0) {
                if (itemsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                    // read items.isEmpty() ? View.GONE : View.VISIBLE
            itemsVisibility = itemsEmpty ? 8 : 0;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setVisibility(itemsVisibility);
    }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  private RecommendationsSectionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: recycler 2, title 1, controls 3.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (ViewPagerControlsView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag
        markDirtyAndRebind();
    }

    @Override
    public void invalidateAll() {
        markDirtyAndRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
