// Stands in for the ad module's device info line on the splash (not rebuilt): no device info.
package device;

public class DeviceInfo {
    public static String getInfo() {
        return "";
    }
}
