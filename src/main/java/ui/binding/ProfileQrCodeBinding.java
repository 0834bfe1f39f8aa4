/*
 * Holds typed references to the QR code image, member-since text and user name text of the profile
 * QR layout, whose root is a LinearLayoutCompat. bind looks up the three views in order and throws
 * a NullPointerException naming the first one that is absent. Otherwise it returns a binding that
 * owns those references.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zipscene.mobile.sns.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class for the profile QR code layout.
 */
public final class ProfileQrCodeBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView userQrCode;

    @NonNull
    public final TextView memberSince;

    @NonNull
    public final TextView userName;

    private ProfileQrCodeBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull ImageView userQrCode,
            @NonNull TextView memberSince,
            @NonNull TextView userName) {
        this.rootView = rootView;
        this.userQrCode = userQrCode;
        this.memberSince = memberSince;
        this.userName = userName;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileQrCodeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the throw. id then holds the
        // ID of the view that was missing. For example, if the image and textMemberSince exist but
        // textUserName does not, the message names textUserName.
        missingId:
        {
            id = R.id.imageUserQrCode;
            ImageView userQrCode = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageUserQrCode);
            if (userQrCode == null) {
                break missingId;
            }

            id = R.id.textMemberSince;
            TextView memberSince = (TextView) ViewBindings.findChildViewById(rootView, R.id.textMemberSince);
            if (memberSince == null) {
                break missingId;
            }

            id = R.id.textUserName;
            TextView userName = (TextView) ViewBindings.findChildViewById(rootView, R.id.textUserName);
            if (userName == null) {
                break missingId;
            }

            // rootView is cast only here, after all children are found; a root that is not a
            // LinearLayoutCompat throws ClassCastException rather than the missing-view message.
            return new ProfileQrCodeBinding((LinearLayoutCompat) rootView, userQrCode, memberSince, userName);
        }
        // Runs only after a break; the local variable may share the label's name because Java
        // keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
