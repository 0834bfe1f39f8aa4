package app.security;

import com.zipscene.mobile.sns.R;

/**
 * Fonts of the auth screens. font_medium is a stand-in (DejaVu Sans, from the Debian fonts-dejavu
 * package) for the brand's medium-weight font, which is not in the tree.
 */
public final class FontResources {
    private FontResources() {
    }

    public static final int MEDIUM = R.font.font_medium;
}
