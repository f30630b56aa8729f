// Stands in for the ad module's manager (not rebuilt): shows no ads; its consent parts do the real thing.
package manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.zy.calendar.base.BaseApplication;

import callback.AdLifecycleCallback;
import callback.AgreementCallback;
import config.AppConfig;
import dialog.PrivacyDialog;
import listener.AgreementListener;
import stats.StatisticsHelper;

public class AppManager {
    /** Nothing to preload. */
    public static boolean isPreloadDone(Activity activity) {
        return true;
    }

    public static void startSplash(Activity activity) {
    }

    /** No splash ad: reports it finished at once. */
    public static void showSplashAd(Activity activity, ViewGroup container, AdLifecycleCallback callback) {
        callback.onAdFinished();
    }

    public static boolean isSplashDone() {
        return true;
    }

    public static void retrySplash() {
    }

    public static void onSplashFinished(Activity activity) {
    }

    public static void onPrivacyAgreed() {
        AppConfig.setPrivacyAccepted(true);
        StatisticsHelper.init(BaseApplication.context);
    }

    public static void onHomeCreate() {
    }

    public static void checkAgreement(Activity activity, AgreementCallback callback) {
        callback.onResult(AppConfig.isPrivacyAccepted());
    }

    /** Shows the consent dialog only while consent is not stored. */
    public static void showAgreementDialog(Activity activity, AgreementListener listener) {
        if (!AppConfig.isPrivacyAccepted()) {
            PrivacyDialog.show(activity, listener);
        }
    }

    public static void onHomeDestroy() {
    }

    public static void handleBackPressed(Activity activity) {
        activity.finish();
    }

    public static void onHomeStop() {
    }

    public static void setReadToEnd(boolean readToEnd) {
    }

    public static void setScrolled(boolean scrolled) {
    }
}
