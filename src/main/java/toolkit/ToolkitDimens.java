/*
 * Gives toolkit views fixed names for the app's dimension resource ids. The values are ids, not
 * pixels: a view resolves each one through Resources, for example with getDimensionPixelSize,
 * before using it.
 */
package toolkit;

import com.zipscene.mobile.sns.R;

/** Dimensions of the toolkit views. */
public final class ToolkitDimens {
    public static final int content_corner_rounding_radius = R.dimen.content_corner_rounding_radius;
    /**
     * Left and right share the horizontal resource and top and bottom share the vertical one, here
     * and for the container and action paddings, so editing one resource changes both opposite
     * sides.
     */
    public static final int hintPaddingLeft = R.dimen.toolkit_hint_padding_horizontal;
    public static final int hintPaddingTop = R.dimen.toolkit_hint_padding_vertical;
    public static final int hintPaddingRight = R.dimen.toolkit_hint_padding_horizontal;
    public static final int hintPaddingBottom = R.dimen.toolkit_hint_padding_vertical;
    public static final int containerPaddingLeft = R.dimen.toolkit_container_padding_horizontal;
    public static final int containerPaddingTop = R.dimen.toolkit_container_padding_vertical;
    public static final int containerPaddingRight = R.dimen.toolkit_container_padding_horizontal;
    public static final int containerPaddingBottom = R.dimen.toolkit_container_padding_vertical;
    public static final int actionPaddingLeft = R.dimen.toolkit_action_padding_horizontal;
    public static final int actionPaddingTop = R.dimen.toolkit_action_padding_vertical;
    public static final int actionPaddingRight = R.dimen.toolkit_action_padding_horizontal;
    public static final int actionPaddingBottom = R.dimen.toolkit_action_padding_vertical;
    public static final int strokeWidthDefault = R.dimen.toolkit_stroke_width_default;
    /**
     * This is a separate resource from the default width, so each outline width is set on its own.
     */
    public static final int strokeWidthError = R.dimen.toolkit_stroke_width_error;

    private ToolkitDimens() {
    }
}
