/*
 * Builds the DownloadConfiguration through the splash module from an a_2 of PlaybackController and
 * the BuildType, in that order, and rejects a null result.
 */
package app.di2;

import app.download.DownloadConfiguration;
import build.BuildType;
import dagger.internal.Preconditions;
import gx.e_2;
import playback2.PlaybackController;
import uw.a_2;

public final class TaskProvider implements e_2 {
  public static DownloadConfiguration provideTask(SplashModule module,
      a_2<PlaybackController> playbackController, BuildType buildType) {
    return Preconditions.checkNotNullFromProvides(module.provideSplashConfig(playbackController, buildType));
  }
}
