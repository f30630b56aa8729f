/*
 * Builds and shows a new Dialog on each call and wires its four views to the listener; no
 * reference is kept, so two calls show two dialogs. The agree and disagree handlers dismiss before
 * calling back.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.zy.calendar.R;

import listener.AgreementListener;

/**
 * The consent dialog: links to the user agreement and the privacy policy, agree or disagree.
 * Only a button closes it.
 */
public class PrivacyDialog {
    public static void show(Activity activity, AgreementListener listener) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_privacy);
        dialog.setCancelable(false);
        // The link taps call the listener and leave the dialog showing.
        dialog.findViewById(R.id.dlgPrivacyUser).setOnClickListener(v -> listener.onUserAgreementClick());
        dialog.findViewById(R.id.dlgPrivacyPolicy).setOnClickListener(v -> listener.onPrivacyPolicyClick());
        dialog.findViewById(R.id.dlgPrivacyAgree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onAgree();
        });
        dialog.findViewById(R.id.dlgPrivacyDisagree).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onDisagree();
        });
        dialog.show();
    }
}
