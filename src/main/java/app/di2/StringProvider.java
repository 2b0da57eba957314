/*
 * Returns a context-derived String from AppModule's provideCmpTrackingStep, failing if that String
 * is null.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import gx.e_2;

public final class StringProvider implements e_2 {
  public static String provideString(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCmpTrackingStep(context));
  }
}
