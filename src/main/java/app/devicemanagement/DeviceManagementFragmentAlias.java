/*
 * Holds a fragment class name in a public static field that is not final, so callers can reassign
 * it.
 */
package app.devicemanagement;

public final class DeviceManagementFragmentAlias {
    public static String fragmentClassName = "de.ixviren.mobile.app.myaccount.settings.devicemanagement.h";
}
