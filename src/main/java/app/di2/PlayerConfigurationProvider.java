/*
 * Builds the PlayerConfiguration through the player config module from the context, environment
 * and tracking toggle, passed in that order, and throws rather than returning null.
 */
package app.di2;

import android.content.Context;

import app.gate.TrackingToggle;
import com.velririx.vvsplayer.player_api.PlayerConfiguration;
import environment.Environment2;
import dagger.internal.Preconditions;
import gx.e_2;

public final class PlayerConfigurationProvider implements e_2 {
  public static PlayerConfiguration providePlayerConfiguration(PlayerConfigModule module, Context context,
      Environment2 environment, TrackingToggle trackingToggle) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerConfiguration(context, environment, trackingToggle));
  }
}
