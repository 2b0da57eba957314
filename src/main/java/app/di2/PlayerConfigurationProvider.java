package app.di2;

import android.content.Context;

import app.gate.TrackingToggle;
import com.velririx.vvsplayer.player_api.PlayerConfiguration;
import environment.Environment2;
import gx.d_2;
import gx.e_2;

public final class PlayerConfigurationProvider implements e_2 {
  /**
   * Arguments go through in declared order, so they must match the providePlayerConfiguration
   * signature on the module.
   */
  public static PlayerConfiguration providePlayerConfiguration(PlayerConfigModule module, Context context,
      Environment2 environment, TrackingToggle trackingToggle) {
    return d_2.c(module.providePlayerConfiguration(context, environment, trackingToggle));
  }
}
