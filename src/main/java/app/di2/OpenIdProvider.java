/*
 * Creates the AuthorizationService from the OpenId module for the given context, and refuses a
 * null service with a NullPointerException.
 */
package app.di2;

import android.content.Context;

import de.ixviren.openid.mobile.AuthorizationService;
import dagger.internal.Preconditions;
import gx.e_2;

public final class OpenIdProvider implements e_2 {
  public static AuthorizationService provideOpenId(OpenIdModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOpenIdClient(context));
  }
}
