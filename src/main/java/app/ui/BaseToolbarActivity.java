/*
 * Base activity that installs the layout's toolbar as the support action bar, draws titles into
 * its own title-bar views, and routes both the back key and the home menu item through one
 * up-navigation path. Overriding setContentView makes each layout load apply the optional
 * immersive flags and then set up the toolbar, which fills the toolbar field the other helpers
 * read. Subclasses change behavior through useImmersiveMode and shouldShowNavigationIcon, both
 * false by default.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

import app.util2.ActivityUtils;
import app.util2.TextFormatter;

public class BaseToolbarActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause: set after the superclass resumes and cleared before
     * it pauses.
     */
    private boolean resumed;
    protected Toolbar toolbar;

    public BaseToolbarActivity() {
    }

    private int getIconColor() {
        return ColorIds.iconColor;
    }

    private int getTextColor() {
        return ColorIds.textColor;
    }

    /**
     * Back presses skip the default handling and go through navigateUp, which may start a parent
     * activity before this one finishes.
     */
    public void onBackPressed() {
        this.navigateUp();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // A selection with this id is handled like the back key and reported as consumed; every
        // other item falls through to the superclass.
        if (item.getItemId() == 16908332) {
            this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    protected void onPause() {
        this.resumed = false;
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
        this.resumed = true;
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The layout must be inflated first, because initToolbar looks the toolbar up by id inside
        // it.
        this.applyImmersiveUi();
        this.initToolbar();
    }

    private void applyImmersiveUi() {
        if (this.useImmersiveMode()) {
            Window window = this.getWindow();
            // SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.getDecorView().setSystemUiVisibility(1280);
        }

    }

    protected boolean useImmersiveMode() {
        return false;
    }

    public void setHomeButtonEnabled(boolean enabled) {
        // Does nothing when no support action bar was set, which is the case when the layout has
        // no toolbar view.
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
            actionBar.setDisplayShowHomeEnabled(enabled);
        }

    }

    protected boolean shouldShowNavigationIcon() {
        return false;
    }

    public String getNavigationDescription() {
        if (this.toolbar != null) {
            CharSequence navigationDescription = this.toolbar.getNavigationContentDescription();
            return navigationDescription.toString();
        }
        return "";
    }

    /**
     * Requires a non-null toolbar. Scans only its direct children and matches by identity, so only
     * a button whose drawable is the very object returned by getNavigationIcon counts; returns
     * null if none does.
     */
    public ImageButton findNavigationButton() {
        int childCount = this.toolbar.getChildCount();
        for(int i=0; i<childCount; i++) {
            View child = this.toolbar.getChildAt(i);

            if (!(child instanceof ImageButton)) {
                continue;
            }

            ImageButton imageChild = (ImageButton) child;
            if (imageChild.getDrawable() == this.toolbar.getNavigationIcon()) {
                return imageChild;
            }
        }

        return null;
    }

    protected void navigateUp() {
        // A null intent means no parent is declared for this activity; then nothing is started,
        // but this activity is still closed.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
            upIntent.addFlags(603979776);
            this.startActivity(upIntent);
        }

        // Runs whether or not a parent was started, so this activity always leaves the stack after
        // up-navigation.
        ActivityUtils.closeActivity(this);
        this.finish();
    }

    public void updateNavigationIcon() {
        if (this.shouldShowNavigationIcon()) {
            this.setNavigationIconRes(IconIds.navigationIcon);
            this.setNavigationDescription(this.getNavigationDescription());
        }
    }

    public void setHeaderVisibility(boolean isVisible) {
        View headerView = this.findViewById(ViewAnimationTags.headerView);
        View bodyView = this.findViewById(ViewAnimationTags.bodyView);
        if (headerView != null) {
            // isVisible true gives the header 0 and the body 8; false swaps them, so the two views
            // always take opposite states.
            headerView.setVisibility(isVisible ? 0 : 8);
        }

        if (bodyView != null) {
            bodyView.setVisibility(isVisible ? 8 : 0);
        }

    }

    public void setNavigationButtonDescription(String description) {
        // The button is null when no toolbar child matches; setContentDescriptionText then returns
        // without effect, as it does for an empty description.
        ImageButton button = this.findNavigationButton();
        AccessibilityUtils.setContentDescriptionText(button, description);
    }

    public void setNavigationDescription(String description) {
        if (this.toolbar != null) {
            this.toolbar.setNavigationContentDescription(description);
        }
    }

    public void setNavigationIconRes(int navigationIconRes) {

        if (this.toolbar != null) {
            this.toolbar.setNavigationIcon(navigationIconRes);
        }

    }

    public void setTitleText(String title) {
        // With a null subtitle, setTitleWithSubtitle hides the subtitle and icon, so the two color
        // ids are never resolved.
        this.setTitleWithSubtitle(title, (String)null, this.getIconColor(), this.getTextColor());
    }

    public void setTitleWithSubtitle(String title, String subTitle, int colorId, int textColorId) {
        View titleBar = this.findViewById(ViewAnimationTags.titleBar);
        // Title-bar views change only when both the title bar and the title exist; super.setTitle
        // below still runs in every case, even with a null title.
        if (titleBar != null && title != null) {
            TextView titleText = (TextView)titleBar.findViewById(ViewAnimationTags.title);
            titleText.setText(title);
            AccessibilityUtils.setHeadingContentDescription(this, titleText, title);
            TextView subTitleText = (TextView)titleBar.findViewById(ViewAnimationTags.subtitle);
            ImageView iconImage = (ImageView)titleBar.findViewById(ViewAnimationTags.titleIcon);
            // Subtitle and icon change together and only when both views exist; for example,
            // subtitle "Open" shows both and tints the icon with colorId.
            if (subTitleText != null && iconImage != null) {
                if (subTitle != null) {
                    TextFormatter.applyText(subTitleText, subTitle);
                    subTitleText.setTextColor(ContextCompat.getColor(this, textColorId));
                    subTitleText.setVisibility(0);
                    iconImage.setVisibility(0);
                    iconImage.setColorFilter(ContextCompat.getColor(this, colorId));
                } else {
                    subTitleText.setVisibility(8);
                    iconImage.setVisibility(8);
                }
            }
        }

        super.setTitle(title);
    }

    public void setTitleVisibility(int visibility) {
        View titleBar = this.findViewById(ViewAnimationTags.titleBar);
        if (titleBar != null) {
            titleBar.setVisibility(visibility);
        }

    }

    protected void initToolbar() {
        this.toolbar = (Toolbar)this.findViewById(ViewAnimationTags.toolbar);
        if (this.toolbar != null) {
            // setSupportActionBar must come first, so the getSupportActionBar call on the next
            // line returns this toolbar rather than null.
            this.setSupportActionBar(this.toolbar);
            this.getSupportActionBar().setDisplayShowTitleEnabled(false);
            this.setHomeButtonEnabled(true);
            this.updateNavigationIcon();
            // Ends with the title bar given 0 and, through setHeaderVisibility(false), the header
            // given 8 and the body 0.
            this.setTitleVisibility(0);
            this.setHeaderVisibility(false);
        }

    }
}
