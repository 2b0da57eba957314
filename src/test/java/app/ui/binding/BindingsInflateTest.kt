/*
 * Loads every listed view binding class by name and calls its static inflate method through
 * reflection, collecting each failure with its root cause so one run reports every broken layout.
 * A second test inflates the three editorial lane layouts in an activity that records injected
 * lane views, binds each with its binding and checks the bound views by identity, type and parent.
 */
package app.ui.binding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import de.renmezo.prirodor.R
import de.ixviren.mobile.app.editorial.view.HeaderView
import de.ixviren.mobile.app.editorial.view.featured.FeaturedLaneView
import de.ixviren.mobile.app.editorial.view.highlight.HighlightLaneView
import de.ixviren.mobile.app.editorial.view.live.LiveLaneView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Each view binding inflates its layout and finds every view it binds, of its type, under its id; the editorial lane
 * bindings (bind-only) bind the lane views their layouts inflate, injected by the activity's component.
 */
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
        // Layouts inflate under the app theme so their theme attributes resolve; the bare
        // activity's own theme is not used.
        val themed = ContextThemeWrapper(activity, R.style.AppTheme)
        val inflater = LayoutInflater.from(themed)
        // Each binding maps to null on success or to "name: root cause" on failure.
        val failures = bindings.mapNotNull { name ->
            val binding = Class.forName("app.ui.binding.$name")
            // A fresh FrameLayout for each binding serves as the parent for its layout params.
            val parent = FrameLayout(themed)
            // Exceptions from reflective calls arrive wrapped, so the cause chain is walked to its
            // end and the innermost error is reported.
            runCatching {
                // Bindings with a three-argument inflate are called with attachToParent false; the
                // rest only offer inflate(inflater, parent), which is called instead.
                val threeArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (threeArgs != null) threeArgs.invoke(null, inflater, parent, false)
                else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, parent)
            }.exceptionOrNull()?.let { e -> var c: Throwable = e; while (c.cause != null) c = c.cause!!; "$name: $c" }
        }
        // Comparing the joined list with "" makes the failure message show every broken binding,
        // one per line.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun everyLaneLayoutInflatesItsInjectedLaneAndItsBindingBindsEveryView() {
        // LaneInjectingActivity's component injects the lane views as they inflate; its injected
        // list is checked at the end.
        val activity = Robolectric.buildActivity(LaneInjectingActivity::class.java).create().get()
        val inflater = LayoutInflater.from(ContextThemeWrapper(activity, R.style.AppTheme))

        // With attachToRoot false the inflated root is the lane view itself, which the cast
        // requires.
        val live = inflater.inflate(R.layout.layout_live_lane, FrameLayout(activity), false) as LiveLaneView
        val liveBinding = LiveLaneBinding.bind(live)
        // Each binding's root field is the very view passed to bind, and the header is exactly a
        // HeaderView, not a subclass.
        assertSame(live, liveBinding.liveLane)
        assertEquals(HeaderView::class.java, liveBinding.headerLane.javaClass)
        // Children are checked by parent to confirm the layout nesting: the recycler sits directly
        // under the lane, and the background image and gradient under the background layout.
        assertSame(live, liveBinding.laneRecyclerView.parent)
        assertSame(liveBinding.backgroundLayout, liveBinding.liveLaneBackgroundImage.parent)
        assertSame(liveBinding.backgroundLayout, liveBinding.liveLaneGradient.parent)

        val highlight = inflater.inflate(R.layout.layout_highlight_lane, FrameLayout(activity), false) as HighlightLaneView
        val highlightBinding = HighlightLaneBinding.bind(highlight)
        assertSame(highlight, highlightBinding.highlightLane)
        assertEquals(HeaderView::class.java, highlightBinding.highlightHeader.javaClass)
        assertSame(highlight, highlightBinding.highlightRecyclerView.parent)

        val featured = inflater.inflate(R.layout.layout_featured_lane, FrameLayout(activity), false) as FeaturedLaneView
        val featuredBinding = FeaturedLaneBinding.bind(featured)
        assertSame(featured, featuredBinding.featuredLaneView)
        assertEquals(HeaderView::class.java, featuredBinding.headerView.javaClass)
        assertSame(featured, featuredBinding.featuredLaneRecyclerView.parent)
        assertSame(featured, featuredBinding.featuredLaneBackgroundImage.parent)
        // The featured lane holds its recycler, background image and container directly.
        assertSame(featured, featuredBinding.featuredLaneViewContainer.parent)

        // All three lanes were injected, in inflation order.
        assertEquals(listOf<Any>(live, highlight, featured), activity.injected)
    }
}
