/*
 * Wraps a layout rooted at a ScrollView that holds separate guest and user containers, three
 * AppCompat buttons, two custom buttons and two text views. Only bind() is offered, so the caller
 * inflates the layout and passes its root in. bind() looks up nine required views by ID and either
 * returns the binding or throws, naming the first one missing.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.seltatix.drabelio.android.common.views.DrabeLioButton;
import com.zipscene.mobile.sns.R;

public final class SignInOptionsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root returned by getRoot; bind() requires it to be a ScrollView.
     */
    private final ScrollView rootView;

    /**
     * containerGuest and containerUser are both required; bind() fails if either one is missing
     * from the layout.
     */
    public final LinearLayout containerGuest;

    public final LinearLayout containerUser;

    public final AppCompatButton enterManuallyBtn;

    public final DrabeLioButton loginBtn;

    public final AppCompatButton scanBarCodeBtn;

    public final AppCompatButton scanQRCodeBtn;

    public final DrabeLioButton signUpBtn;

    public final TextView textMemberSince;

    public final TextView textUserName;

    /**
     * Called only from bind(), after all nine lookups succeed, so no argument is ever null.
     */
    private SignInOptionsBinding(ScrollView rootView, LinearLayout containerGuest,
                                 LinearLayout containerUser, AppCompatButton enterManuallyBtn, DrabeLioButton loginBtn,
                                 AppCompatButton scanBarCodeBtn, AppCompatButton scanQRCodeBtn, DrabeLioButton signUpBtn,
                                 TextView textMemberSince, TextView textUserName) {
        this.rootView = rootView;
        this.containerGuest = containerGuest;
        this.containerUser = containerUser;
        this.enterManuallyBtn = enterManuallyBtn;
        this.loginBtn = loginBtn;
        this.scanBarCodeBtn = scanBarCodeBtn;
        this.scanQRCodeBtn = scanQRCodeBtn;
        this.signUpBtn = signUpBtn;
        this.textMemberSince = textMemberSince;
        this.textUserName = textUserName;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }


    /**
     * The view passed in must already contain every ID checked below among its descendants;
     * rootView itself is not searched.
     */
    public static SignInOptionsBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still naming that view, so the error
        // below reports the first absent ID in this order.
        missingId:
        {
            id = R.id.containerGuest;
            LinearLayout containerGuest = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerGuest == null) {
                break missingId;
            }

            id = R.id.containerUser;
            LinearLayout containerUser = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (containerUser == null) {
                break missingId;
            }

            // enterManuallyBtn, scanBarCodeBtn and scanQRCodeBtn are cast to AppCompatButton. A
            // view of another type under one of these IDs throws ClassCastException instead of the
            // missing-view error.
            id = R.id.enterManuallyBtn;
            AppCompatButton enterManuallyBtn = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (enterManuallyBtn == null) {
                break missingId;
            }

            id = R.id.loginBtn;
            DrabeLioButton loginBtn = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.scanBarCodeBtn;
            AppCompatButton scanBarCodeBtn = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanBarCodeBtn == null) {
                break missingId;
            }

            id = R.id.scanQRCodeBtn;
            AppCompatButton scanQRCodeBtn = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scanQRCodeBtn == null) {
                break missingId;
            }

            // signUpBtn is cast to the custom button type like loginBtn, not to AppCompatButton
            // like the three scan and entry buttons.
            id = R.id.signUpBtn;
            DrabeLioButton signUpBtn = (DrabeLioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (signUpBtn == null) {
                break missingId;
            }

            id = R.id.textMemberSince;
            TextView textMemberSince = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textMemberSince == null) {
                break missingId;
            }

            id = R.id.textUserName;
            TextView textUserName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textUserName == null) {
                break missingId;
            }

            // Reached only when all nine lookups are non-null; the ScrollView cast is checked only
            // at this point.
            return new SignInOptionsBinding((ScrollView) rootView, containerGuest, containerUser,
                    enterManuallyBtn, loginBtn, scanBarCodeBtn, scanQRCodeBtn, signUpBtn, textMemberSince,
                    textUserName);
        }
        // Resource name of the failed ID, used in the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
