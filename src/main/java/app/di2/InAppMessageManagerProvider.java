/*
 * Returns the BrazeInAppMessageManager supplied by AppModule without any inputs, and throws if
 * AppModule returns null.
 */
package app.di2;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import dagger.internal.Preconditions;
import gx.e_2;

public final class InAppMessageManagerProvider implements e_2 {
  public static BrazeInAppMessageManager provideInAppMessageManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideInAppMessageManager());
  }
}
