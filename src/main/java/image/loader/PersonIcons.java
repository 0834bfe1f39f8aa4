package image.loader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;

import icons.IconDrawable;
import theme.PlaceholderColors;

@SuppressLint("InlinedApi")
public class PersonIcons {

    /**
     * A 56dp icon with 16dp padding on each side leaves a 24dp glyph area (56 − 2×16).
     */
    public static Drawable createPersonIcon(Context context) {
        return new IconDrawable(context, com.mikepenz.materialdrawer.icons.MaterialDrawerFont.Icon.mdf_person)
                .color(PlaceholderColors.foreground)
                .backgroundColor(PlaceholderColors.background)
                .sizeDp(56).paddingDp(16);
    }

}
