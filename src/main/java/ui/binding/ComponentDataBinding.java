/*
 * An abstract data-binding base that exposes four child views of one layout as public final
 * fields: a button, a relative layout, an image and a text. The binding component, the root view
 * and the local field count go unchanged to ViewDataBinding. Subclasses supply the views they
 * find. The fields carry no @NonNull, so null values are not rejected here.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.drabelio.android.common.views.DrabeLioImageView;

/**
 * Data binding base class for a layout with a button, an image and a text.
 */
public abstract class ComponentDataBinding extends ViewDataBinding {
    public final DrabeLioButton button;

    public final RelativeLayout layout;

    public final DrabeLioImageView image;

    public final TextView text;

    protected ComponentDataBinding(
        @NonNull final Object _bindingComponent,
        @NonNull final View _root,
        final int _localFieldCount,
        final DrabeLioButton button,
        final RelativeLayout layout,
        final DrabeLioImageView image,
        final TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.button = button;
        this.layout = layout;
        this.image = image;
        this.text = text;
    }
}
