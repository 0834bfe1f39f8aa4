package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.airbnb.lottie.LottieAnimationView;

import logging.Logger;

import app.util2.ActivityUtils;

import app.ui.LayoutIds;
import app.ui.LoadingViewIds;

public class LoadingDialog extends Dialog {
    /**
     * At most one dialog is tracked at a time; showLoading replaces it.
     */
    private static LoadingDialog current;

    private LottieAnimationView primaryAnimation;
    private LottieAnimationView secondaryAnimation;

    // Constructor
    public LoadingDialog(Context context) {
        super(context);
    }

    // A safe utility method for properly dismissing the current dialog
    public static void dismissCurrent() {
        try {
            if (current != null) {
                // The dialog is dismissed only while its owner activity exists and is not
                // finishing. Otherwise the reference is just cleared.
                Activity activity = current.getOwnerActivity();
                if (activity != null && !activity.isFinishing()) {
                    current.dismiss();
                }

                current = null;
            }
        }

        catch (Exception ex) {
            // Exceptions are logged and not rethrown, so callers never see a failure here.
            Logger.logException(ex);
        }
    }

    // A safe utility method for properly showing a dialog
    public static void showLoading(Activity activity, String message) {
        // Make sure we have a valid activity
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Make sure we are not already showing a dialog
        if (current != null && current.getOwnerActivity() == activity) {
            return;
        }

        // Get rid of any existing dialogs and then show a new one
        dismissCurrent();
        ActivityUtils.prepareForDialog(activity);
        current = new LoadingDialog(activity);
        // The back key and outside touches cannot close it; it closes only through dismiss.
        current.setCancelable(false);
        // This must be set before anything calls dismissCurrent or showLoading, since both compare
        // against the owner activity.
        current.setOwnerActivity(activity);
        current.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // First make sure we call the parent implementation
        super.onCreate(savedInstanceState);

        // Setup the UX so it looks the way we want the dialog to appear
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.loadingDialog);
        primaryAnimation = findViewById(LoadingViewIds.primaryAnimation);
        secondaryAnimation = findViewById(LoadingViewIds.secondaryAnimation);
    }

    @Override
    protected void onStart() {
        // First make sure we call the parent implementation
        super.onStart();

        // We will dim anything that is showing behind this dialog ever so slightly
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A value of 0.40 darkens the content behind the dialog by 40 percent; it takes effect
        // only with FLAG_DIM_BEHIND and setAttributes.
        layoutParams.dimAmount = 0.40f;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(layoutParams);
        // A transparent background leaves only the layout visible, without the default dialog
        // frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }
}
