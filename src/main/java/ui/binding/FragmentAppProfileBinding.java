/*
 * Binds the fragment_app_profile layout, a LinearLayout root with sixteen required views: five
 * pairs of a ToolkitTextInputLayout and a ToolkitInputEditText, two ToolkitUnderlinedTextView
 * buttons, a TextView, a LinearLayoutCompat, a FrameLayout and a FavoriteStoreSelectionView. Both
 * inflate forms lead to bind, which resolves all sixteen views by id in a fixed order. bind either
 * returns a binding with every field set or throws naming the first id it could not find. Fields
 * are final and assigned once, so a binding never changes which views it points to.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.seltatix.toolkit.views.FavoriteStoreSelectionView;
import com.seltatix.toolkit.views.ToolkitUnderlinedTextView;
import com.seltatix.toolkit.views.edittext.ToolkitInputEditText;
import com.seltatix.toolkit.views.edittext.ToolkitTextInputLayout;
import com.zipscene.mobile.sns.R;

public final class FragmentAppProfileBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root LinearLayout passed to bind; getRoot returns it, and it is the only field not found
     * by an id lookup.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain TextView and looked up by R.id.buttonSave; it is the first view bind
     * checks.
     */
    @NonNull
    public final TextView buttonSave;

    /**
     * Looked up by R.id.cancelAccountBtn, so the field name and the layout id differ; renaming
     * either side means updating bind's lookup to match.
     */
    @NonNull
    public final ToolkitUnderlinedTextView cancelAccountButton;

    /**
     * Like cancelAccountButton, its layout id is R.id.changePasswordBtn rather than the field
     * name.
     */
    @NonNull
    public final ToolkitUnderlinedTextView changePasswordButton;

    /**
     * bind casts whatever view carries R.id.favoriteStoreContainer to FavoriteStoreSelectionView,
     * so a different view class under that id fails with ClassCastException.
     */
    @NonNull
    public final FavoriteStoreSelectionView favoriteStoreContainer;

    /**
     * Uses the AppCompat LinearLayoutCompat type, not android.widget.LinearLayout, so the layout
     * must declare a matching class for the cast in bind to hold.
     */
    @NonNull
    public final LinearLayoutCompat saveButtonLayout;

    /**
     * A FrameLayout looked up on its own under the root, just before the birthday input pair.
     */
    @NonNull
    public final FrameLayout userBirthdayContainer;

    /**
     * Birthday, email, first name, last name and phone each have a ToolkitTextInputLayout field
     * and a ToolkitInputEditText field, and bind checks the input layout of each pair before its
     * edit text.
     */
    @NonNull
    public final ToolkitTextInputLayout userBirthdayInputLayout;

    /**
     * Holds a ToolkitInputEditText, as do the other four fields whose names end in TextLayout.
     */
    @NonNull
    public final ToolkitInputEditText userBirthdayTextLayout;

    @NonNull
    public final ToolkitTextInputLayout userEmailInputLayout;

    @NonNull
    public final ToolkitInputEditText userEmailTextLayout;

    @NonNull
    public final ToolkitTextInputLayout userFirstNameInputLayout;

    @NonNull
    public final ToolkitInputEditText userFirstNameTextLayout;

    @NonNull
    public final ToolkitTextInputLayout userLastNameInputLayout;

    @NonNull
    public final ToolkitInputEditText userLastNameTextLayout;

    @NonNull
    public final ToolkitTextInputLayout userPhoneInputLayout;

    /**
     * The last of the sixteen lookups; only when it succeeds does bind reach the constructor.
     */
    @NonNull
    public final ToolkitInputEditText userPhoneTextLayout;

    private FragmentAppProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonSave,
                                      @NonNull ToolkitUnderlinedTextView cancelAccountButton,
                                      @NonNull ToolkitUnderlinedTextView changePasswordButton,
                                      @NonNull FavoriteStoreSelectionView favoriteStoreContainer,
                                      @NonNull LinearLayoutCompat saveButtonLayout,
                                      @NonNull FrameLayout userBirthdayContainer,
                                      @NonNull ToolkitTextInputLayout userBirthdayInputLayout,
                                      @NonNull ToolkitInputEditText userBirthdayTextLayout,
                                      @NonNull ToolkitTextInputLayout userEmailInputLayout,
                                      @NonNull ToolkitInputEditText userEmailTextLayout,
                                      @NonNull ToolkitTextInputLayout userFirstNameInputLayout,
                                      @NonNull ToolkitInputEditText userFirstNameTextLayout,
                                      @NonNull ToolkitTextInputLayout userLastNameInputLayout,
                                      @NonNull ToolkitInputEditText userLastNameTextLayout,
                                      @NonNull ToolkitTextInputLayout userPhoneInputLayout,
                                      @NonNull ToolkitInputEditText userPhoneTextLayout) {
        // Every argument was already checked non-null in bind, and the constructor is private, so
        // bind is the only way to get an instance.
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.cancelAccountButton = cancelAccountButton;
        this.changePasswordButton = changePasswordButton;
        this.favoriteStoreContainer = favoriteStoreContainer;
        this.saveButtonLayout = saveButtonLayout;
        this.userBirthdayContainer = userBirthdayContainer;
        this.userBirthdayInputLayout = userBirthdayInputLayout;
        this.userBirthdayTextLayout = userBirthdayTextLayout;
        this.userEmailInputLayout = userEmailInputLayout;
        this.userEmailTextLayout = userEmailTextLayout;
        this.userFirstNameInputLayout = userFirstNameInputLayout;
        this.userFirstNameTextLayout = userFirstNameTextLayout;
        this.userLastNameInputLayout = userLastNameInputLayout;
        this.userLastNameTextLayout = userLastNameTextLayout;
        this.userPhoneInputLayout = userPhoneInputLayout;
        this.userPhoneTextLayout = userPhoneTextLayout;
    }
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    /**
     * With a null parent the inflater has no parent to derive the root's layout params from, and
     * nothing is attached; the caller adds getRoot() to a container itself.
     */
    @NonNull
    public static FragmentAppProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // The third argument is always false; passing parent still lets the inflater build layout
        // params suited to it, and addView below attaches only on request.
        View root = inflater.inflate(R.layout.fragment_app_profile, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static FragmentAppProfileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each step sets id before its lookup, so the label break always leaves id naming the
            // view that came back null. Example: if userEmailTextLayout is absent, the first nine
            // checks pass, id is R.id.userEmailTextLayout when the chain falls through, and the
            // exception names that resource. The six later ids are never checked, so one call
            // reports only one missing view.
            id = R.id.buttonSave;
            TextView buttonSave = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (buttonSave != null) {
                id = R.id.cancelAccountBtn;
                ToolkitUnderlinedTextView cancelAccountButton = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (cancelAccountButton != null) {
                    id = R.id.changePasswordBtn;
                    ToolkitUnderlinedTextView changePasswordButton = (ToolkitUnderlinedTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (changePasswordButton != null) {
                        id = R.id.favoriteStoreContainer;
                        FavoriteStoreSelectionView favoriteStoreContainer = (FavoriteStoreSelectionView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (favoriteStoreContainer != null) {
                            id = R.id.saveButtonLayout;
                            LinearLayoutCompat saveButtonLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (saveButtonLayout != null) {
                                id = R.id.userBirthdayContainer;
                                FrameLayout userBirthdayContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (userBirthdayContainer != null) {
                                    id = R.id.userBirthdayInputLayout;
                                    ToolkitTextInputLayout userBirthdayInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (userBirthdayInputLayout != null) {
                                        id = R.id.userBirthdayTextLayout;
                                        ToolkitInputEditText userBirthdayTextLayout = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (userBirthdayTextLayout != null) {
                                            id = R.id.userEmailInputLayout;
                                            ToolkitTextInputLayout userEmailInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (userEmailInputLayout != null) {
                                                id = R.id.userEmailTextLayout;
                                                ToolkitInputEditText userEmailTextLayout = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (userEmailTextLayout != null) {
                                                    id = R.id.userFirstNameInputLayout;
                                                    ToolkitTextInputLayout userFirstNameInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (userFirstNameInputLayout != null) {
                                                        id = R.id.userFirstNameTextLayout;
                                                        ToolkitInputEditText userFirstNameTextLayout = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (userFirstNameTextLayout != null) {
                                                            id = R.id.userLastNameInputLayout;
                                                            ToolkitTextInputLayout userLastNameInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (userLastNameInputLayout != null) {
                                                                id = R.id.userLastNameTextLayout;
                                                                ToolkitInputEditText userLastNameTextLayout = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                if (userLastNameTextLayout != null) {
                                                                    id = R.id.userPhoneInputLayout;
                                                                    ToolkitTextInputLayout userPhoneInputLayout = (ToolkitTextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                    if (userPhoneInputLayout != null) {
                                                                        id = R.id.userPhoneTextLayout;
                                                                        ToolkitInputEditText userPhoneTextLayout = (ToolkitInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                                        if (userPhoneTextLayout != null) {
                                                                            // The root cast to LinearLayout comes last, after
                                                                            // all sixteen lookups, so a wrong root type shows up
                                                                            // only when every child is present.
                                                                            return new FragmentAppProfileBinding((LinearLayout) rootView,
                                                                                    buttonSave, cancelAccountButton, changePasswordButton,
                                                                                    favoriteStoreContainer, saveButtonLayout, userBirthdayContainer,
                                                                                    userBirthdayInputLayout, userBirthdayTextLayout,
                                                                                    userEmailInputLayout, userEmailTextLayout,
                                                                                    userFirstNameInputLayout, userFirstNameTextLayout,
                                                                                    userLastNameInputLayout, userLastNameTextLayout,
                                                                                    userPhoneInputLayout, userPhoneTextLayout);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // layout entry rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
