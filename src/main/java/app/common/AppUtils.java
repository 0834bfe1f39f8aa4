/*
 * Static helpers for activities: formatting phone numbers for the device's country, window setup
 * for the soft keyboard, a connectivity check, a store capability check, choosing the start screen
 * by login state, and showing messages or errors in a dialog. showError turns a Throwable into
 * text through ErrorMessages and then passes it to showMessage, so both paths share the same check
 * that the activity can still show a dialog.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.PhoneNumberUtils;
import android.view.Window;
import android.view.WindowManager;

import com.seltatix.DrabeLioCoreSDK.Models.Store;
import com.seltatix.apps.stock.DrabeLioApplication;
import com.seltatix.apps.stock.views.dashboard.DashboardActivity;
import com.seltatix.drabelio.feature.authentication.signin.LogInActivity;

import java.util.Locale;

import logging.Logger;
import app.ui.IntentUtils;
import app.util2.ActivityUtils;
import app.dialogs.DialogHelper;
import app.util2.ErrorMessages;

public class AppUtils {
    public static String creditCardType = "creditcard";
    /**
     * Null or empty input returns an empty string without reaching PhoneNumberUtils. The region is
     * the country of the default locale, so the same digits can format differently on devices set
     * to different regions.
     */
    public static String formatPhoneNumber(String phoneNumberString) {
        if (phoneNumberString != null && !phoneNumberString.isEmpty()) {
            return PhoneNumberUtils.formatNumber(phoneNumberString, Locale.getDefault().getCountry());
        }
        return "";
    }

    public static void configureWindow(Activity activity) {
        // Any exception while adjusting the window is logged and swallowed, so callers never see a
        // failure from this setup.
        try {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                ActivityUtils.adjustWindow(activity);
            }
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A null active network means no connection at all. Otherwise the network must also report
        // connected, so a network that is still connecting counts as offline.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnected());
    }
    
    public static boolean isOrderAheadSupported(Store store) {
        return store != null && store.isSupportsOrderAhead();
    }

    public static void startHomeActivity(Context context) {
        if (DrabeLioApplication.isLoggedIn()) {
            IntentUtils.startActivity(context, DashboardActivity.class);
        } else {
            IntentUtils.startActivity(context, LogInActivity.class);
        }
    }
    public static void showMessage(Activity activity, String error) {
        // A finishing activity cannot show a dialog, so in that case and for a null activity the
        // message is only logged.
        if (activity != null && !activity.isFinishing()) {
            DialogHelper.showDialog(activity, error);
        } else {
            Logger.error("Error, Invalid context");
        }

    }

    public static void showError(Activity activity, Throwable error) {
        showMessage(activity, ErrorMessages.getErrorMessage(activity, error));
    }
}
