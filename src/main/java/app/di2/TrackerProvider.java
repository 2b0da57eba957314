/*
 * Creates the DatadogConfig through the Datadog module from the context, BuildType and
 * BuildFlavor, in that order, and throws rather than returning null.
 */
package app.di2;

import android.content.Context;

import build.flavor.BuildFlavor;
import build.BuildType;
import datadog.DatadogConfig;
import dagger.internal.Preconditions;
import gx.e_2;

public final class TrackerProvider implements e_2 {
  public static DatadogConfig provideTracker(DatadogModule module, Context context, BuildType buildType,
      BuildFlavor buildFlavor) {
    return Preconditions.checkNotNullFromProvides(module.provideDatadogConfig(context, buildType, buildFlavor));
  }
}
