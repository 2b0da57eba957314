package app.devicemanagement;

import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment;

/**
 * Declares the one method that injects members into a DeviceManagementFragment.
 */
public interface DeviceManagementComponent {
    void inject(DeviceManagementFragment deviceManagementFragment);
}
