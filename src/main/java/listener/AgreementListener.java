package listener;

/**
 * Choices in the privacy dialog.
 */
public interface AgreementListener {
    void onDisagree();

    void onPrivacyPolicyClick();

    void onUserAgreementClick();

    void onAgree();
}
