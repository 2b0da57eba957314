/*
 * Hands out the Braze instance that AppModule creates from the context, throwing if it is null.
 */
package app.di2;

import android.content.Context;

import com.braze.Braze;

import dagger.internal.Preconditions;
import gx.e_2;

public final class BrazeProvider implements e_2 {
  public static Braze provideBraze(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBraze(context));
  }
}
