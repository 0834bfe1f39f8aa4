/*
 * Builds a person-glyph drawable from the Material Drawer icon font, tinted with the accent color
 * over the primary color, sized 56dp with 16dp of padding.
 */
package image.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mikepenz.iconics.IconicsDrawable;
import com.zipscene.mobile.sns.R;

@SuppressLint("InlinedApi")
public class PersonIcons {

    public static Drawable createPersonIcon(Context context) {
        return new IconicsDrawable(context, com.mikepenz.materialdrawer.icons.MaterialDrawerFont.Icon.mdf_person)
                .colorRes(R.color.accent)
                .backgroundColorRes(R.color.colorPrimary)
                .sizeDp(56).paddingDp(16);
    }

}
