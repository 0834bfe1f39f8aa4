/*
 * Holds typed references to the views of the vehicle info layout: the carhop header, image and
 * subheader, a save button with its layout, and a title, input layout and edit text for each of
 * vehicle color, make and stall number. Only bind is provided, so the caller must inflate the
 * layout first and pass its root. bind looks up fourteen ids in a fixed order, keeping the current
 * id in a local, and builds the binding only when every view is found; otherwise it throws, naming
 * the first missing id.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every public field is non-null once built, since the constructor is reached only after each
 * lookup has passed its null check.
 */
public final class VehicleInfoBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout to match the cast in bind; exposed through getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView carhopHeader;
    public final ImageView carhopImage;
    public final TextView carhopSubHeader;
    public final DrabeLioButton saveButton;
    public final LinearLayoutCompat saveButtonLayout;
    /**
     * Color, make and stall number each have three fields: a ToolkitInputEditText, the
     * ToolkitTextInputLayout holding it and a TextView title, each found by its own id.
     */
    public final ToolkitInputEditText vehicleColor;
    public final ToolkitTextInputLayout vehicleColorContainer;
    public final TextView vehicleColorTitle;
    public final ToolkitInputEditText vehicleMake;
    public final ToolkitTextInputLayout vehicleMakeContainer;
    public final TextView vehicleMakeTitle;
    public final ToolkitInputEditText vehicleStallNumber;
    public final ToolkitTextInputLayout vehicleStallNumberContainer;
    public final TextView vehicleStallNumberTitle;

    private VehicleInfoBinding(ConstraintLayout rootView, TextView carhopHeader, ImageView carhopImage,
            TextView carhopSubHeader, DrabeLioButton saveButton, LinearLayoutCompat saveButtonLayout,
            ToolkitInputEditText vehicleColor, ToolkitTextInputLayout vehicleColorContainer,
            TextView vehicleColorTitle, ToolkitInputEditText vehicleMake,
            ToolkitTextInputLayout vehicleMakeContainer, TextView vehicleMakeTitle,
            ToolkitInputEditText vehicleStallNumber, ToolkitTextInputLayout vehicleStallNumberContainer,
            TextView vehicleStallNumberTitle) {
        this.rootView = rootView;
        this.carhopHeader = carhopHeader;
        this.carhopImage = carhopImage;
        this.carhopSubHeader = carhopSubHeader;
        this.saveButton = saveButton;
        this.saveButtonLayout = saveButtonLayout;
        this.vehicleColor = vehicleColor;
        this.vehicleColorContainer = vehicleColorContainer;
        this.vehicleColorTitle = vehicleColorTitle;
        this.vehicleMake = vehicleMake;
        this.vehicleMakeContainer = vehicleMakeContainer;
        this.vehicleMakeTitle = vehicleMakeTitle;
        this.vehicleStallNumber = vehicleStallNumber;
        this.vehicleStallNumberContainer = vehicleStallNumberContainer;
        this.vehicleStallNumberTitle = vehicleStallNumberTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout holding all fourteen views beneath it; a missing view
     * gives a NullPointerException, and a root of another type gives a ClassCastException at the
     * cast.
     */
    public static VehicleInfoBinding bind(View rootView) {
        // id is reassigned before each lookup, so a break leaves it holding the id that failed; if
        // saveButton and vehicleStallNumber are both absent, saveButton is checked first and is
        // the one named.
        int id = R.id.carhopHeader;
        // Leaves the block with the id of the first missing view.
        missingId: {
            TextView carhopHeader = ViewBindings.findChildViewById(rootView, id);
            if (carhopHeader == null) {
                break missingId;
            }

            id = R.id.carhopImage;
            ImageView carhopImage = ViewBindings.findChildViewById(rootView, id);
            if (carhopImage == null) {
                break missingId;
            }

            id = R.id.carhopSubHeader;
            TextView carhopSubHeader = ViewBindings.findChildViewById(rootView, id);
            if (carhopSubHeader == null) {
                break missingId;
            }

            id = R.id.saveButton;
            DrabeLioButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.saveButtonLayout;
            LinearLayoutCompat saveButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (saveButtonLayout == null) {
                break missingId;
            }

            id = R.id.vehicleColor;
            ToolkitInputEditText vehicleColor = ViewBindings.findChildViewById(rootView, id);
            if (vehicleColor == null) {
                break missingId;
            }

            id = R.id.vehicleColorContainer;
            ToolkitTextInputLayout vehicleColorContainer = ViewBindings.findChildViewById(rootView, id);
            if (vehicleColorContainer == null) {
                break missingId;
            }

            id = R.id.vehicleColorTitle;
            TextView vehicleColorTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleColorTitle == null) {
                break missingId;
            }

            id = R.id.vehicleMake;
            ToolkitInputEditText vehicleMake = ViewBindings.findChildViewById(rootView, id);
            if (vehicleMake == null) {
                break missingId;
            }

            id = R.id.vehicleMakeContainer;
            ToolkitTextInputLayout vehicleMakeContainer = ViewBindings.findChildViewById(rootView, id);
            if (vehicleMakeContainer == null) {
                break missingId;
            }

            id = R.id.vehicleMakeTitle;
            TextView vehicleMakeTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleMakeTitle == null) {
                break missingId;
            }

            id = R.id.vehicleStallNumber;
            ToolkitInputEditText vehicleStallNumber = ViewBindings.findChildViewById(rootView, id);
            if (vehicleStallNumber == null) {
                break missingId;
            }

            id = R.id.vehicleStallNumberContainer;
            ToolkitTextInputLayout vehicleStallNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (vehicleStallNumberContainer == null) {
                break missingId;
            }

            id = R.id.vehicleStallNumberTitle;
            TextView vehicleStallNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (vehicleStallNumberTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order; the three edit
            // texts, three input layouts and titles share types, so a swap between them would
            // still compile.
            return new VehicleInfoBinding((ConstraintLayout) rootView, carhopHeader, carhopImage, carhopSubHeader,
                    saveButton, saveButtonLayout, vehicleColor, vehicleColorContainer, vehicleColorTitle,
                    vehicleMake, vehicleMakeContainer, vehicleMakeTitle, vehicleStallNumber,
                    vehicleStallNumberContainer, vehicleStallNumberTitle);
        }
        // Runs only after a break; getResourceName turns the id into its package:type/entry name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
