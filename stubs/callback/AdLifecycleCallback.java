// Stands in for the ad module's splash ad callback (ad module not rebuilt).
package callback;

public interface AdLifecycleCallback {
    void onAdFinished();

    void onAdPaused();

    void onAdResumed();
}
