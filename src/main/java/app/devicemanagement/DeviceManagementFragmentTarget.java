/*
 * Holds the same reassignable fragment class name as DeviceManagementFragmentAlias.
 */
package app.devicemanagement;

public final class DeviceManagementFragmentTarget {
    public static String fragmentClassName = "de.ixviren.mobile.app.myaccount.settings.devicemanagement.h";
}
