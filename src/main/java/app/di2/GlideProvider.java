/*
 * Obtains the k_2 object for the given activity from provideGlideRequestManager on
 * AppModule.ActivityProviders, and rejects null.
 */
package app.di2;

import androidx.fragment.app.v_2;
import com.bumptech.glide.k_2;
import dagger.internal.Preconditions;
import gx.e_2;

public final class GlideProvider implements e_2 {
  public static k_2 provideGlide(AppModule.ActivityProviders providers, v_2 activity) {
    return Preconditions.checkNotNullFromProvides(providers.provideGlideRequestManager(activity));
  }
}
