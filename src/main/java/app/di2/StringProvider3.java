/*
 * Returns the String that AppModule's providePlatform derives from the context; null makes the
 * precondition check throw.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import gx.e_2;

public final class StringProvider3 implements e_2 {
  public static String provideStringResource(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePlatform(context));
  }
}
