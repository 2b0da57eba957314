/*
 * Creates an ActivityHelper for the given activity through AppModule.ActivityProviders, and throws
 * if the helper is null.
 */
package app.di2;

import androidx.fragment.app.v_2;
import activity.ActivityHelper;
import dagger.internal.Preconditions;
import gx.e_2;

public final class AuthorizationProvider implements e_2 {
  public static ActivityHelper provideAuthorization(AppModule.ActivityProviders providers,
      v_2 activity) {
    return Preconditions.checkNotNullFromProvides(providers.provideActivityHelper(activity));
  }
}
