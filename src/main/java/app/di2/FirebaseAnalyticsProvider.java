/*
 * Obtains the FirebaseAnalytics instance from AppModule for the given context; AnalyticsProvider
 * takes it as an input to the playback tracker.
 */
package app.di2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;
import gx.e_2;

public final class FirebaseAnalyticsProvider implements e_2 {
  public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseAnalytics(context));
  }
}
