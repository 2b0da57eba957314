package app.di2;

import android.content.Context;

import de.ixviren.openid.mobile.AuthorizationService;
import gx.d_2;
import gx.e_2;

public final class OpenIdProvider implements e_2 {
  /**
   * The AuthorizationService comes from provideOpenIdClient for the given context.
   */
  public static AuthorizationService provideOpenId(OpenIdModule module, Context context) {
    return d_2.c(module.provideOpenIdClient(context));
  }
}
