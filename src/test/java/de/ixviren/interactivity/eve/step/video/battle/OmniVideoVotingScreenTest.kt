/*
 * Drags the video battle pager before its current page has been laid out. The test passes if
 * beginFakeDrag returns true without throwing. The screen is inflated with no parent and bound
 * with a voting state built from a minimal VideoBattleVotingStep and an all-null FlowGroupTeaser.
 * It is then dragged at once, so the page callback runs while the current page has no view holder.
 */
package de.ixviren.interactivity.eve.step.video.battle

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.di2.ActivityComponentImpl
import app.di2.AppComponentImpl
import app.locator.ServiceLocator
import app.screen2.InteractionScreenState
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import de.ixviren.interactivity.eve.model.VideoBattleVotingStep
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The video battle's pager, dragged before its current page has a view holder. */
@RunWith(RobolectricTestRunner::class)
class OmniVideoVotingScreenTest {

    @Test
    fun draggingBeforeThePageIsLaidOutDoesNotCrash() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Inflated with a null parent, so the screen is never attached or laid out; that is the
        // condition under test.
        val screen = LayoutInflater.from(activity)
            .inflate(R.layout.screen_video_voting_omni, null) as OmniVideoVotingScreen
        // Only the constructor's parameters are filled, and the step has no dimensions.
        val step = VideoBattleVotingStep(
            id = "step", interactionId = "interaction", interactionTitle = "Battle", title = null,
            copy = null, cta = null, dimensions = emptyList(), type = "videoBattle",
            allowedVotes = null, layout = null,
        )
        val teaser = FlowGroupTeaser(
            id = "group", label = null, copy = null, image = null, cta = null, startDate = null,
            endDate = null, type = null, userProgress = null, userInteractions = null,
            totalCount = null, exposeData = null, variant = null,
        )
        // The drag follows right after bind, with no layout pass in between.
        screen.bind(InteractionScreenState.VideoBattleVotingScreenState("group", 1, step, null, null, "product", teaser))

        // The drag reaches the page callback, which finds no holder for the current page.
        assertTrue(screen.findViewById<ViewPager2>(R.id.videoViewPager).beginFakeDrag())
    }

    class HostActivity : FragmentActivity(), fx.b_2<Any> {
        /**
         * Built on first request from the AppComponentImpl that the service locator holds for this
         * activity; generatedComponent hands it out.
         */
        private val component by lazy { ActivityComponentImpl(ServiceLocator.get(this, AppComponentImpl::class.java), this) }

        override fun generatedComponent(): Any = component

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the inflated screen resolves the app's
            // theme attributes.
            setTheme(de.renmezo.prirodor.R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }
}
