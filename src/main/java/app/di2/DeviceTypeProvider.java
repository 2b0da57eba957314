/*
 * Maps the app's device2 DeviceType onto the commons DeviceType that AppInfoProvider consumes,
 * through the player config module, and rejects null.
 */
package app.di2;

import com.velririx.commons.models.input.DeviceType;

import dagger.internal.Preconditions;
import gx.e_2;

public final class DeviceTypeProvider implements e_2 {
  public static DeviceType provideDeviceType(PlayerConfigModule module, device2.DeviceType deviceType) {
    return Preconditions.checkNotNullFromProvides(module.mapDeviceType(deviceType));
  }
}
