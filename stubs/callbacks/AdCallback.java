// Stands in for the ad module's gate callback (ad module not rebuilt).
package callbacks;

public interface AdCallback {
    void onAdComplete();
}
