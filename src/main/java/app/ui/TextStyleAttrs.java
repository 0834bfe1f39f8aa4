package app.ui;

import com.zipscene.mobile.sns.R;

/** Attribute sets the text views read their font name and underline flag from. */
public final class TextStyleAttrs {
    public static final int[] FONT_STYLEABLE = R.styleable.DrabeLioTextFont;
    public static final int COMMON_TEXT_FONT_NAME = R.styleable.DrabeLioTextFont_textFont;
    public static final int[] UNDERLINE_STYLEABLE = R.styleable.DrabeLioTextUnderline;
    public static final int COMMON_TEXT_UNDERLINE = R.styleable.DrabeLioTextUnderline_textUnderline;

    private TextStyleAttrs() {
    }
}
