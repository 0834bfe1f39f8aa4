/*
 * Binds an already-inflated form layout with a header, a save button inside its own layout, and
 * three fields for vehicle color, make and model, each made of an input, a container layout and a
 * title. Only bind is offered, so the caller inflates the layout and passes its root. bind looks
 * up all twelve views in a fixed order and builds the holder only when every lookup succeeds. The
 * first missing view ends the search and is reported by name in a NullPointerException. Callers
 * then read the public fields and getRoot.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleInfoBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView curbsideHeader;

    @NonNull
    public final DrabeLioButton saveButton;

    @NonNull
    public final LinearLayoutCompat saveButtonLayout;

    @NonNull
    public final ToolkitInputEditText vehicleColor;

    @NonNull
    public final ToolkitTextInputLayout vehicleColorContainer;

    @NonNull
    public final TextView vehicleColorTitle;

    @NonNull
    public final ToolkitInputEditText vehicleMake;

    @NonNull
    public final ToolkitTextInputLayout vehicleMakeContainer;

    @NonNull
    public final TextView vehicleMakeTitle;

    @NonNull
    public final ToolkitInputEditText vehicleModel;

    @NonNull
    public final ToolkitTextInputLayout vehicleModelContainer;

    @NonNull
    public final TextView vehicleModelTitle;

    /**
     * Arguments must follow the field order; several share a type, such as the three titles, so a
     * swapped pair compiles but stores the wrong view.
     */
    private VehicleInfoBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView curbsideHeader,
            @NonNull DrabeLioButton saveButton, @NonNull LinearLayoutCompat saveButtonLayout,
            @NonNull ToolkitInputEditText vehicleColor,
            @NonNull ToolkitTextInputLayout vehicleColorContainer, @NonNull TextView vehicleColorTitle,
            @NonNull ToolkitInputEditText vehicleMake, @NonNull ToolkitTextInputLayout vehicleMakeContainer,
            @NonNull TextView vehicleMakeTitle, @NonNull ToolkitInputEditText vehicleModel,
            @NonNull ToolkitTextInputLayout vehicleModelContainer, @NonNull TextView vehicleModelTitle) {
        this.rootView = rootView;
        this.curbsideHeader = curbsideHeader;
        this.saveButton = saveButton;
        this.saveButtonLayout = saveButtonLayout;
        this.vehicleColor = vehicleColor;
        this.vehicleColorContainer = vehicleColorContainer;
        this.vehicleColorTitle = vehicleColorTitle;
        this.vehicleMake = vehicleMake;
        this.vehicleMakeContainer = vehicleMakeContainer;
        this.vehicleMakeTitle = vehicleMakeTitle;
        this.vehicleModel = vehicleModel;
        this.vehicleModelContainer = vehicleModelContainer;
        this.vehicleModelTitle = vehicleModelTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleInfoBinding2 bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // Lookups run header, save button, its layout, then color, make and model, each as input,
        // container and title; this order decides which id is reported when several are missing.
        missingId: {
            id = R.id.curbsideHeader;
            TextView curbsideHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (curbsideHeader == null) {
                break missingId;
            }

            // The save button and its layout are both required; finding the button says nothing
            // about its layout, so each has its own check.
            id = R.id.saveButton;
            DrabeLioButton saveButton = (DrabeLioButton) ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.saveButtonLayout;
            LinearLayoutCompat saveButtonLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (saveButtonLayout == null) {
                break missingId;
            }

            id = R.id.vehicleColor;
            // Each cast assumes the view type declared for that id; a view of another class under
            // a correct id throws ClassCastException instead of the missing-view error.
            ToolkitInputEditText vehicleColor = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (vehicleColor == null) {
                break missingId;
            }

            id = R.id.vehicleColorContainer;
            ToolkitTextInputLayout vehicleColorContainer = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (vehicleColorContainer == null) {
                break missingId;
            }

            id = R.id.vehicleColorTitle;
            TextView vehicleColorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleColorTitle == null) {
                break missingId;
            }

            // Example: if the make input is absent, the header, the save views and the three color
            // views have already been found, id becomes R.id.vehicleMake, and the five lookups
            // after it are skipped.
            id = R.id.vehicleMake;
            ToolkitInputEditText vehicleMake = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (vehicleMake == null) {
                break missingId;
            }

            id = R.id.vehicleMakeContainer;
            ToolkitTextInputLayout vehicleMakeContainer = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (vehicleMakeContainer == null) {
                break missingId;
            }

            id = R.id.vehicleMakeTitle;
            TextView vehicleMakeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleMakeTitle == null) {
                break missingId;
            }

            // Model views come last, so a missing model title is reported only after every other
            // view was found.
            id = R.id.vehicleModel;
            ToolkitInputEditText vehicleModel = (ToolkitInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (vehicleModel == null) {
                break missingId;
            }

            id = R.id.vehicleModelContainer;
            ToolkitTextInputLayout vehicleModelContainer = (ToolkitTextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (vehicleModelContainer == null) {
                break missingId;
            }

            id = R.id.vehicleModelTitle;
            TextView vehicleModelTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vehicleModelTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root cast requires a
            // ConstraintLayout.
            return new VehicleInfoBinding2((ConstraintLayout) rootView, curbsideHeader, saveButton,
                    saveButtonLayout, vehicleColor, vehicleColorContainer, vehicleColorTitle, vehicleMake,
                    vehicleMakeContainer, vehicleMakeTitle, vehicleModel, vehicleModelContainer, vehicleModelTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
