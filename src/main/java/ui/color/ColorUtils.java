package ui.color;

public class ColorUtils {
    /**
     * Return whether the specified color is "light", judged by its weighted brightness.
     */
    public static boolean isLightColor(int color) {
        // The weights add up to 1, so grey keeps its level. Grey 128 gives 128, which is not
        // light. White gives 255, which is light.
        double rgb = android.graphics.Color.red(color) * android.graphics.Color.red(color) * .241 +
                android.graphics.Color.green(color) * android.graphics.Color.green(color) * .691 +
                android.graphics.Color.blue(color) * android.graphics.Color.blue(color) * .068;
        // The bound is exclusive: a brightness of exactly 130 counts as dark.
        return (Math.sqrt(rgb) > 130);
    }
}
