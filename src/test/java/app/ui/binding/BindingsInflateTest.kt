package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each view binding inflates its layout and finds every view it binds, of its type, under its id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BindingsInflateTest {

    // ChromecastMiniControllerBinding and HomeBinding are left out: their views are injected by the
    // app's activity, which a bare test activity is not.
    private val bindings = """
AccountSettingsBinding
AlsalorItemBinding
AssetDetailsTabBinding
BrandItemBinding
ChannelAssetsFragmentBinding
ChannelHighlightsFragmentBinding
ChannelLiveTvFragmentBinding
ClipItemBinding
CompilationEpisodeListItemBinding
DividerLineItemBinding
EnvironmentInfoItemBinding
EpgChannelSearchBinding
EpgFavouritesHeaderBinding
EpgSenderHeaderBinding
EpgTeaserHeaderBinding
EpisodeListItemBinding
EpisodeListItemShimmerBinding
EpisodesShimmerBinding
FavoriteChannelsBottomSheetBinding
FavouriteChannelItemBinding
FeaturedLaneItemBinding
FragmentCompilationDetailBinding
FragmentDeeplinkProxyBinding
FullScreenWarningBinding
GenreItemBinding
GridFragmentBinding
GridLoadingBinding
HeaderViewBinding
HighlightsExtraBinding
HintDialogBinding
InteractivityHeaderItemBinding
InteractivityItemBinding
ItemCompilationBinding
ItemCompilationMetaBinding
ItemCompilationTop10Binding
ItemLiveTvBinding
LiveLoadingIndicatorBinding
LiveTvAustriaItemBinding
MoreInfoBinding
MovieItemBinding
PelvetecEpgItemBinding
PelvetecLandingBinding
PersonalizationInfoBinding
PersonalizationSelectionBinding
PlayerActivityBinding
PlaylistItemBinding
PlusTooltipBinding
ResumeMovieItemBinding
SelectableSportBinding
SeriesDetailBinding
SeriesItemBinding
SeriesTop10ItemBinding
SettingsDetailBinding
SettingsDetailItemBinding
SnackbarViewBinding
SplashScreenBinding
SportTypeDetailBinding
SportTypeItemBinding
SportsCompetitionFragmentBinding
SportsMatchItemBinding
SwitchViewInfoItemBinding
Top10MovieItemBinding
TrackingSwitchBinding
TrailerAndClipsFragmentBinding
TrailerItemBinding
    """.trim().lines().map { it.trim() }

    @Test
    fun everyBindingInflatesItsLayoutAndBindsItsViews() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        val failures = bindings.mapNotNull { name ->
            val binding = Class.forName("app.ui.binding.$name")
            val parent = FrameLayout(themed)
            runCatching {
                val threeArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) threeArgs.invoke(null, inflater, parent, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent)
            }.exceptionOrNull()?.let { e -> var c: Throwable = e; while (c.cause != null) c = c.cause!!; "$name: $c" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
