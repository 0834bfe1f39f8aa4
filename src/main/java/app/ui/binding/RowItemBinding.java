/*
 * Gives typed access to the children of a single row view: its text views, its icons and the
 * linear layouts holding them. It has no inflate method; bind is called on a view that already
 * exists, as FormLayoutBinding and FavoriteStoreFormBinding do with their summary child. bind
 * looks up each id in order and throws a NullPointerException naming the first absent one, so a
 * returned instance has every field set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zipscene.mobile.sns.R;

public final class RowItemBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout; getRoot returns it with that type.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout iconRow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final LinearLayout detailRow;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView chevronIcon;

    /**
     * Private, with bind as its only caller. The four LinearLayouts, three TextViews and three
     * ImageViews in this list share types, so the call in bind must keep this exact order.
     */
    private RowItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout iconRow,
            @NonNull TextView titleText, @NonNull ImageView leftIcon,
            @NonNull LinearLayout detailRow, @NonNull TextView detailText,
            @NonNull LinearLayout actionRow, @NonNull TextView actionText,
            @NonNull ImageView rightIcon, @NonNull ImageView chevronIcon) {
        this.root = root;
        this.iconRow = iconRow;
        this.titleText = titleText;
        this.leftIcon = leftIcon;
        this.detailRow = detailRow;
        this.detailText = detailText;
        this.actionRow = actionRow;
        this.actionText = actionText;
        this.rightIcon = rightIcon;
        this.chevronIcon = chevronIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Lookups are confined to rootView's descendants, so these ids only have to resolve inside
     * this row, and the enclosing layout can hold other views under the same ids.
     */
    @NonNull
    public static RowItemBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block means the view with the current id is missing.
        missingId: {
            id = R.id.iconRow;
            LinearLayout iconRow = ViewBindings.findChildViewById(rootView, id);
            if (iconRow == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.detailRow;
            LinearLayout detailRow = ViewBindings.findChildViewById(rootView, id);
            if (detailRow == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.chevronIcon;
            ImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
            if (chevronIcon == null) {
                break missingId;
            }

            // Runs only after all nine lookups succeed; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new RowItemBinding((LinearLayout) rootView, iconRow, titleText, leftIcon,
                    detailRow, detailText, actionRow, actionText, rightIcon, chevronIcon);
        }
        // For example, if only chevronIcon is absent, every earlier lookup passes, id ends as
        // R.id.chevronIcon, and that resource's name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
