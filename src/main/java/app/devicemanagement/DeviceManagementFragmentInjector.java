/*
 * Assigns injected values straight into a DeviceManagementFragment field.
 */
package app.devicemanagement;

import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment;

import inject.MembersInjector;

public final class DeviceManagementFragmentInjector implements MembersInjector<DeviceManagementFragment> {
    /**
     * Stores the listener as given, with no null check, replacing any earlier value.
     */
    public static void injectComponent(DeviceManagementFragment instance, DeviceManagementListener component) {
        instance.deviceManagementListener = component;
    }
}
