/*
 * Tests a ResumeLaneView inflated inside a real HomeActivity and fed from a MutableLiveData of
 * covers that the test controls. Its playback controller is wrapped so that taps record keys
 * instead of opening a player. Each test gets its lane from resumeLane(), pushes a list into
 * covers and idles the main looper, so the lane's observer has run before anything is asserted.
 */
package de.ixviren.mobile.app.editorial.view.resume

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.teaser2.VideoKind
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.playback.PlaybackController
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.CoverText
import de.renmezo.pluggable.core.cover.CoverTextType
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.data.VideoProgress
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import epg.model.Lane
import epg.model.LaneType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The resume lane's rules, on a ResumeLaneView that HomeActivity's component injects: it follows its
 * item's covers only while attached, hides (with its header) when there is nothing to go on
 * watching, shows at most 20 cards, and a card's tap plays the cover from where the user stopped.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeLaneViewTest {
    /**
     * Clears the static instance field by reflection before each test, so the application built
     * for this test creates its own DalraDex client instead of reusing an earlier test's.
     */
    @Before
    fun forgetTheEarlierApplicationsDalraDexClient() {
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /**
     * Shuts the backend down after each test, so the next test's backend can start on the same
     * URL.
     */
    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * The lane observes this through the container passed to reportVisible; a value set here
     * reaches the lane only once the main looper idles.
     */
    private val covers = MutableLiveData<List<Cover>>()
    /**
     * Every key the wrapped controller is asked to open, in order; a test expecting one tap reads
     * it with single().
     */
    private val played = mutableListOf<MediaPlayerKey>()

    /**
     * Every movie lasts 5,400,000 ms and stopped at 1,200,000 ms, which is 22 % (1,200,000 /
     * 5,400,000 ≈ 0.222). Its id is "m-n" and its playable id is "v-m-n", so a key carrying "m-1"
     * is the cover id.
     */
    private fun movie(number: Int) = MovieCover(
        id = "m-$number", texts = listOf(CoverText("Film $number", CoverTextType.TITLE)), playableId = "v-m-$number",
        duration = 5_400_000, resumePosition = VideoProgress(5_400_000, 1_200_000, 22),
    )

    /**
     * Inflates the lane against the content view but with attachToRoot false, so it is not
     * attached yet. It swaps the controller, reports the container and only then adds the lane, so
     * the lane is attached after it already has its covers to follow.
     */
    private fun resumeLane(): ResumeLaneView {
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val lane = activity.layoutInflater.inflate(R.layout.layout_resume_lane, content, false) as ResumeLaneView
        // The delegate is the injected controller, read once before the assignment; every call
        // except openMediaPlayer still goes to it.
        lane.playbackNavigator = object : PlaybackController by lane.playbackNavigator {
            override fun openMediaPlayer(mediaPlayerKey: MediaPlayerKey) {
                played += mediaPlayerKey
            }
        }
        // Reported at index 3 on the "Home" page; the tap test expects this to become rail
        // position 4.
        lane.reportVisible(ResumeLaneLayoutItemContainer(Lane("l-resume", "Weiterschauen", type = LaneType.RESUME_LANE), covers), 3, "Home")
        content.addView(lane)
        shadowOf(Looper.getMainLooper()).idle()
        return lane
    }

    /**
     * measure and layout here act on the receiver (the whole lane), not the RecyclerView. Without
     * a layout pass the RecyclerView has no children, and findViewHolderForAdapterPosition returns
     * null.
     */
    private fun ResumeLaneView.cards(): RecyclerView = findViewById<RecyclerView>(R.id.resume_lane_recycler_view).also {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, measuredHeight)
    }

    @Test
    fun anEmptyLaneHidesWithItsHeaderAndAFullOneShowsItsFirstTwentyCovers() {
        val lane = resumeLane()
        val header = lane.findViewById<View>(R.id.header_resume_lane)

        // An empty list must hide both the lane and its header.
        covers.value = emptyList()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, lane.visibility)
        assertEquals(View.GONE, header.visibility)

        // 25 covers go in, but the adapter is expected to hold only the first 20.
        covers.value = (1..25).map(::movie)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, lane.visibility)
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals(20, lane.cards().adapter!!.itemCount)
    }

    @Test
    fun aTappedCardPlaysTheMovieFromWhereTheUserStoppedAndADetachedLaneStopsFollowing() {
        val lane = resumeLane()
        covers.value = listOf(movie(1), movie(2))
        shadowOf(Looper.getMainLooper()).idle()

        // Clicks the first card, movie 1, which stopped at 1,200,000 ms.
        lane.cards().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val key = played.single()
        assertEquals("m-1", key.assetId)
        assertEquals(VideoKind.MOVIE, key.assetContentType)
        // The key's position is the resume position's 1,200,000 ms, not the percentage.
        assertEquals(1_200_000L, key.position)
        // The playback request names the lane and its 1-based place on the page (reported at 3: the fourth lane).
        assertEquals("Weiterschauen", key.videoRequestedTrackingEvent!!.railName)
        assertEquals(4, key.videoRequestedTrackingEvent!!.railPosition)

        (lane.parent as ViewGroup).removeView(lane)
        // After removeView the lane is detached, so this new one-item list must not reach it; the
        // adapter keeps the two earlier cards.
        covers.value = listOf(movie(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, lane.cards().adapter!!.itemCount)
    }
}
