/*
 * Binds the views of one inflated form layout to typed public fields, so callers reach each input,
 * input layout, title, checkbox, button and divider without repeated lookups. Callers either use
 * inflate, which builds the view tree from LayoutIds.form and then runs bind, or call bind on a
 * tree they already have. bind resolves every child by id in a fixed sequence and constructs the
 * binding only once all fifteen are found; otherwise it throws, naming the first missing id. The
 * resulting object is immutable, and getRoot returns the tree's top ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;

import app.ui.LayoutIds;
import api.client.ViewIds;

public final class FormBinding implements ViewBinding {
    /**
     * Top of the inflated tree; it is kept private and exposed only through getRoot, which is what
     * the ViewBinding contract asks for.
     */
    private final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ToolkitInputEditText firstInput;

    public final ToolkitTextInputLayout firstInputLayout;

    public final TextView titleText;

    public final ToolkitInputEditText secondInput;

    public final ToolkitInputEditText thirdInput;

    public final ToolkitTextInputLayout secondInputLayout;

    public final ToolkitInputEditText fourthInput;

    public final ToolkitInputEditText fifthInput;

    public final DrabeLioButton submitButton;

    public final CheckBox agreeCheckBox;

    public final ToolkitInputEditText sixthInput;

    public final ToolkitTextInputLayout sixthInputLayout;

    public final View divider;

    public final ToolkitInputEditText lastInput;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found in the tree.
     */
    private FormBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull ToolkitInputEditText firstInput,
            @NonNull ToolkitTextInputLayout firstInputLayout, @NonNull TextView titleText,
            @NonNull ToolkitInputEditText secondInput, @NonNull ToolkitInputEditText thirdInput,
            @NonNull ToolkitTextInputLayout secondInputLayout,
            @NonNull ToolkitInputEditText fourthInput, @NonNull ToolkitInputEditText fifthInput,
            @NonNull DrabeLioButton submitButton, @NonNull CheckBox agreeCheckBox,
            @NonNull ToolkitInputEditText sixthInput,
            @NonNull ToolkitTextInputLayout sixthInputLayout, @NonNull View divider,
            @NonNull ToolkitInputEditText lastInput) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.titleText = titleText;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.secondInputLayout = secondInputLayout;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.divider = divider;
        this.lastInput = lastInput;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Convenience form with no parent: the new tree gets no parent-derived layout params and is
     * not attached anywhere.
     */
    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only so that the layout params of the XML root are resolved
        // against it. Attaching is done separately below, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so a layout that lacks a required child
        // fails here immediately.
        return bind(root);
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // Stops at the first required child view that is missing and reports its id.
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the id that
        // was not found; reaching the return means all fifteen views exist. Example: if both
        // firstInput and divider are absent, the sequence stops at firstInput, the second lookup,
        // and only its name is reported.
        missingId: {
            id = ViewIds.contentLayout;
            // findChildViewById returns null rather than throwing when no view with that id
            // exists, and that null is what drives each break.
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ViewIds.firstInput;
            ToolkitInputEditText firstInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = ViewIds.firstInputLayout;
            ToolkitTextInputLayout firstInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = ViewIds.titleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.secondInput;
            ToolkitInputEditText secondInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = ViewIds.thirdInput;
            ToolkitInputEditText thirdInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (thirdInput == null) {
                break missingId;
            }

            id = ViewIds.secondInputLayout;
            ToolkitTextInputLayout secondInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = ViewIds.fourthInput;
            ToolkitInputEditText fourthInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fourthInput == null) {
                break missingId;
            }

            id = ViewIds.fifthInput;
            ToolkitInputEditText fifthInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fifthInput == null) {
                break missingId;
            }

            id = ViewIds.submitButton;
            DrabeLioButton submitButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ViewIds.agreeCheckBox;
            CheckBox agreeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckBox == null) {
                break missingId;
            }

            id = ViewIds.sixthInput;
            ToolkitInputEditText sixthInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (sixthInput == null) {
                break missingId;
            }

            id = ViewIds.sixthInputLayout;
            ToolkitTextInputLayout sixthInputLayout = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (sixthInputLayout == null) {
                break missingId;
            }

            id = ViewIds.divider;
            // There is no cast here, so any view type is accepted as the divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ViewIds.lastInput;
            ToolkitInputEditText lastInput = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (lastInput == null) {
                break missingId;
            }

            // rootView itself is cast, so a tree whose top is not a ConstraintLayout throws
            // ClassCastException even if every child was found.
            return new FormBinding((ConstraintLayout) rootView, contentLayout, firstInput,
                    firstInputLayout, titleText, secondInput, thirdInput, secondInputLayout,
                    fourthInput, fifthInput, submitButton, agreeCheckBox, sixthInput,
                    sixthInputLayout, divider, lastInput);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
