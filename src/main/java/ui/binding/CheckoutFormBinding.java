/*
 * Declares the typed holder for a data-bound checkout form: six groups, each of an edit text, a
 * label and a text input layout, plus a divider, two buttons and the linear layout that holds
 * them. A subclass supplies the views through the protected constructor, which passes the binding
 * component, root and local field count to ViewDataBinding and stores each view in a final public
 * field. The form's variable is kept in mViewModel and set through the abstract setViewModel, so
 * callers can work against this type while the subclass does the binding itself.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.seltatix.apps.stock.views.order.checkout.CheckoutCallbacks;
import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.TextDividerView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

public abstract class CheckoutFormBinding extends ViewDataBinding {

    /**
     * Holds the bound variable for subclasses; nothing in this class assigns it, so it starts out
     * null.
     */
    protected CheckoutCallbacks mViewModel;

    public final ToolkitInputEditText firstInput;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final ToolkitTextInputLayout firstInputLayout;

    @NonNull
    public final ToolkitInputEditText secondInput;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final ToolkitTextInputLayout secondInputLayout;

    @NonNull
    public final ToolkitInputEditText thirdInput;

    @NonNull
    public final TextView thirdLabel;

    @NonNull
    public final ToolkitTextInputLayout thirdInputLayout;

    @NonNull
    public final ToolkitInputEditText fourthInput;

    @NonNull
    public final TextView fourthLabel;

    @NonNull
    public final ToolkitTextInputLayout fourthInputLayout;

    @NonNull
    public final TextDividerView dividerView;

    @NonNull
    public final ToolkitInputEditText fifthInput;

    @NonNull
    public final TextView fifthLabel;

    @NonNull
    public final ToolkitTextInputLayout fifthInputLayout;

    @NonNull
    public final DrabeLioButton firstButton;

    @NonNull
    public final ToolkitInputEditText sixthInput;

    @NonNull
    public final TextView sixthLabel;

    @NonNull
    public final ToolkitTextInputLayout sixthInputLayout;

    @NonNull
    public final DrabeLioButton secondButton;

    @NonNull
    public final LinearLayout buttonContainer;

    /**
     * Parameters arrive in the same order as the fields; several share a type, such as the six
     * labels, so swapping two would compile and silently store the wrong view.
     */
    protected CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolkitInputEditText firstInput, TextView firstLabel,
            ToolkitTextInputLayout firstInputLayout, ToolkitInputEditText secondInput,
            TextView secondLabel, ToolkitTextInputLayout secondInputLayout,
            ToolkitInputEditText thirdInput, TextView thirdLabel,
            ToolkitTextInputLayout thirdInputLayout, ToolkitInputEditText fourthInput,
            TextView fourthLabel, ToolkitTextInputLayout fourthInputLayout,
            TextDividerView dividerView, ToolkitInputEditText fifthInput, TextView fifthLabel,
            ToolkitTextInputLayout fifthInputLayout, DrabeLioButton firstButton,
            ToolkitInputEditText sixthInput, TextView sixthLabel,
            ToolkitTextInputLayout sixthInputLayout, DrabeLioButton secondButton,
            LinearLayout buttonContainer) {
        // Must come first; the base class keeps the root and uses the local field count to size
        // its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstLabel = firstLabel;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdLabel = thirdLabel;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthLabel = fourthLabel;
        this.fourthInputLayout = fourthInputLayout;
        this.dividerView = dividerView;
        this.fifthInput = fifthInput;
        this.fifthLabel = fifthLabel;
        this.fifthInputLayout = fifthInputLayout;
        this.firstButton = firstButton;
        this.sixthInput = sixthInput;
        this.sixthLabel = sixthLabel;
        this.sixthInputLayout = sixthInputLayout;
        this.secondButton = secondButton;
        this.buttonContainer = buttonContainer;
    }


    /**
     * Each concrete subclass decides how the callbacks object reaches the views; this type only
     * fixes the setter's signature.
     */
    public abstract void setViewModel(CheckoutCallbacks viewModel);


}
