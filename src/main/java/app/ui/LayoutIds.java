package app.ui;

/**
 * Raw layout resource ids; they must match the app's packaged resources.
 */
public final class LayoutIds {
    public static final int primaryLayout = 2131558507;
    public static final int secondaryLayout = 2131558508;
}
