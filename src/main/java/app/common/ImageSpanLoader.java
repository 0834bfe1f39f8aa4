/*
 * Downloads an image with Picasso and shows it inline in a TextView in place of the first
 * occurrence of a marker substring. While loading, and if loading fails, the plain text is shown.
 * Each Target is held in a static set until it finishes, since Picasso keeps only a weak reference
 * to its target.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ImageSpanLoader {
    private static HashMap<String, WeakReference<Bitmap>> imageCache = new HashMap();
    /**
     * Strong references that keep each anonymous Target reachable until onBitmapLoaded or
     * onBitmapFailed removes it.
     */
    private static final Set<Target> pendingTargets = new HashSet<>();

    public static void loadImageSpan(final Context context, final TextView textView, final String text, final String marker, String url) {
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                SpannableString sSpan = new SpannableString(text);
                // Without the marker the text is shown with no image. Only the first match is
                // spanned, e.g. a three-character marker at index 5 covers characters 5 to 7.
                if (text.contains(marker)) {
                    int startAt = text.indexOf(marker);
                    // An ImageSpan draws its drawable within the drawable's bounds, so they are
                    // set to the bitmap's intrinsic size.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    sSpan.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), startAt, startAt + marker.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                textView.setText(sSpan);
                pendingTargets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                textView.setText(text);
                pendingTargets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // The target stays in the set here because the load is still running.
                textView.setText(text);
            }
        };
        pendingTargets.add(target);
        Picasso.with(context).load(url).into(target);
    }
}
