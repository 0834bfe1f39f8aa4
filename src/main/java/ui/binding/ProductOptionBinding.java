/*
 * Abstract data binding base for a product option row. It holds the row's button, label, icon and
 * subtitle views plus a product model and a callback variable. The constructor lets
 * ViewDataBinding record the binding component, root and observed field count, then stores the
 * four views. It neither inflates nor looks anything up.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.store.Product2;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import product.callback.ProductCallback;

public abstract class ProductOptionBinding extends ViewDataBinding {

    @NonNull
    public final DrabeLioButton actionButton;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView subtitleText;

  /**
   * Nothing in this class assigns viewModel or dataCallback, so both stay null until a subclass
   * sets them.
   */
  protected Product2 viewModel;

  protected ProductCallback dataCallback;

    protected ProductOptionBinding(Object _bindingComponent, View _root,
                                   int _localFieldCount, DrabeLioButton actionButton,
                                   AppCompatTextView labelText, AppCompatImageView iconImage,
                                   AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }

}
