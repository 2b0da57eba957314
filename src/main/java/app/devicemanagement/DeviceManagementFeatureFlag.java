package app.devicemanagement;

/**
 * Reports device management as on; isEnabled always returns true.
 */
public final class DeviceManagementFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
