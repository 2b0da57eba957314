/*
 * Assembles the AppInfo through the player config module from the app version, feature flags,
 * device type, a plain string value and the user agent provider.
 */
package app.di2;

import app.useragent.UserAgentProvider;
import app.version.AppVersion;
import com.velririx.commons.models.input.AppInfo;
import com.velririx.commons.models.input.DeviceType;
import featureflags.FeatureFlags;
import dagger.internal.Preconditions;
import gx.e_2;

public final class AppInfoProvider implements e_2 {
  public static AppInfo provideAppInfo(PlayerConfigModule module, AppVersion appVersion,
      FeatureFlags featureFlags, DeviceType deviceType, String value, UserAgentProvider userAgentProvider) {
    // A null AppInfo from the module throws instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideAppInfo(appVersion, featureFlags, deviceType, value, userAgentProvider));
  }
}
