/*
 * Abstract data-binding base that holds three views its subclasses share: an underlined label, a
 * title and a subtitle. The subclass constructor finds these views in the inflated layout and
 * passes them in.
 */
package binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;

public abstract class BaseBinding extends ViewDataBinding {
    public final ToolkitUnderlinedTextView underlinedLabel;

    public final TextView titleText;

    public final TextView subtitleText;

    protected BaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolkitUnderlinedTextView underlinedLabel, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.underlinedLabel = underlinedLabel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
