/*
 * Builds the TrackingEventConsumers through AppModule's provideScreenTrackers from the
 * environment, Crashlytics screen tracker, tracking toggle and device flags; a null result throws
 * a NullPointerException.
 */
package app.di2;

import app.gate.TrackingToggle;
import app.tracking2.TrackingEventConsumers;
import crashlytics.CrashlyticsScreenTracker;
import device2.DeviceFlags;
import environment.Environment2;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ClientConfigProvider implements e_2 {
  public static TrackingEventConsumers provideClientConfig(Environment2 environment,
      CrashlyticsScreenTracker screenTracker, TrackingToggle trackingToggle, DeviceFlags deviceFlags) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScreenTrackers(environment, screenTracker, trackingToggle, deviceFlags));
  }
}
