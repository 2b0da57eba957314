/*
 * Builds the PlaylistSourceConfig through the playback module from the context and environment; a
 * null result makes the Dagger precondition throw.
 */
package app.di2;

import android.content.Context;

import environment.Environment2;
import dagger.internal.Preconditions;
import gx.e_2;
import playback.source.PlaylistSourceConfig;

public final class PlaylistSourceConfigProvider implements e_2 {
  public static PlaylistSourceConfig provideResource(PlaybackModule module, Context context,
      Environment2 environment) {
    return Preconditions.checkNotNullFromProvides(module.providePlaylistSource(context, environment));
  }
}
