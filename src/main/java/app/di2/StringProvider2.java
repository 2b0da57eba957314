package app.di2;

import android.content.Context;

import environment.Environment2;
import gx.d_2;
import gx.e_2;

public final class StringProvider2 implements e_2 {
  /**
   * The String returned is the CMP URL, built from context and environment.
   */
  public static String provideString(Context context, Environment2 environment) {
    return d_2.c(AppModule.INSTANCE.provideCmpUrl(context, environment));
  }
}
