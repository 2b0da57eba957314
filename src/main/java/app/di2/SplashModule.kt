package app.di2

import app.download.DownloadConfiguration
import app.download.LicenseExpirationSpec
import build.BuildType
import java.time.Duration
import playback2.PlaybackController
import uw.a_2

/**
 * Download bindings of the app's component: a license lasts 30 days from the download and 48 hours
 * from the first play, whichever ends first; a downloaded asset plays from its download in the app's offline player.
 */
class SplashModule {
    fun provideSplashConfig(playbackController: a_2<PlaybackController>, buildType: BuildType): DownloadConfiguration =
        DownloadConfiguration(
            LicenseExpirationSpec(Duration.ofDays(30), Duration.ofHours(48)),
        ) { assetId -> playbackController.get().releaseSession(assetId) }
}
