package app.di2;

import android.content.Context;

import app.auth.flow.AuthenticationResources;
import de.ixviren.mobile.cmp.CmpSettingsProvider;
import environment.Environment2;
import dagger.internal.Preconditions;
import gx.e_2;

public final class ConsentProvider implements e_2 {
  /**
   * The AuthenticationResources come from provideImageServiceConfig, given the environment, context and CMP
   * settings, in that order.
   */
  public static AuthenticationResources provideConsent(Environment2 environment, Context context,
      CmpSettingsProvider cmpSettings) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageServiceConfig(environment, context, cmpSettings));
  }
}
