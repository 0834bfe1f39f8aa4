package image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * The default ImageLoader callback: a person icon as placeholder, and no image loading of its own
 * (subclasses override setImage to load the uri).
 */
public abstract class AbstractImageCallback implements ImageLoader.ImageCallback {

    @Override
    public Drawable createPlaceholder(Context ctx, String tag) {
        return PersonIcons.createPersonIcon(ctx);
    }

    @Override
    public void setImage(ImageView imageView, Uri uri, Drawable placeholder) {
    }
}
