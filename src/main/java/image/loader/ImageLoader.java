/*
 * Decides whether an image load goes ahead. loadImage accepts http or https URIs, or any scheme
 * when allowNonHttp is set. It asks the callback for a placeholder built from the tag, then passes
 * the view, URI and placeholder to the callback's setImage.
 */
package image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoader {
    private static ImageLoader instance;
    private boolean allowNonHttp = false;
    private ImageCallback delegate;

    public interface ImageCallback {

        Drawable createPlaceholder(Context ctx, String tag);

        void setImage(ImageView imageView, Uri uri, Drawable placeholder);
    }

    private ImageLoader(ImageCallback delegate) {
        this.delegate = delegate;
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(new AbstractImageCallback() {});
        }
        return instance;
    }

    public boolean loadImage(ImageView imageView, Uri uri, String tag) {
        // For any other scheme the method returns false without touching the view. A null scheme
        // fails both equals checks.
        if (allowNonHttp || "http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {

            if (delegate != null) {
                Drawable placeholder = delegate.createPlaceholder(imageView.getContext(), tag);
                delegate.setImage(imageView, uri, placeholder);
            }
            return true;
        } else {
            return false;
        }
    }

}
