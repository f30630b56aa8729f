package callback;

/**
 * Answers whether the user's consent is stored.
 */
public interface AgreementCallback {
    void onResult(boolean success);
}
