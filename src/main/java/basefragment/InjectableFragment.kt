package basefragment

import android.os.Bundle
import android.view.View
import app.events3.ScreenEvent
import app.tracking.screen.TrackingKey
import app.tracking10.LegacyTracker
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import de.ixviren.mobile.app.navigation.BottomNavController
import featureflags.FeatureFlags
import orientation.RequestedOrientation

/**
 * The base of the screens that their own component injects (LiveBaseFragment): a legacy screen
 * ([BaseMobileFragment]) that names its screen, tracking key and orientation through functions and reports its
 * page views, referrer and deep link through the base's screen event.
 */
abstract class InjectableFragment : BaseMobileFragment() {
    private var openedFromMenu = false

    abstract fun screenName(): String

    abstract fun pageName(): String

    abstract fun trackingKey(): TrackingKey

    /** The orientation the screen asks for; null for the app's default. */
    abstract fun screenOrientation(): RequestedOrientation?

    /** Fits the screen's views to the window insets, once its view exists. */
    abstract fun applyWindowInsets()

    override val screenName: String get() = screenName()

    override val pageName: String get() = pageName()

    override val orientationConfig: RequestedOrientation? get() = screenOrientation()

    override fun createAnalyticsPage(): TrackingKey = trackingKey()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowInsets()
    }

    fun featureFlags(): FeatureFlags = featureFlags

    fun tracker(): LegacyTracker = tracker

    fun bottomNavController(): BottomNavController = bottomNavController

    /** Sends the page view once the screen is resumed (at once if it is). */
    fun trackPageView(event: ScreenEvent) = setLifeCycleAwareEvent(event)

    /** Where the screen was reached from: the referrer of its page view. */
    fun setScreen(screen: String) {
        contentId = screen
    }

    fun pageReferrer(): String? = contentId

    fun previousPage(): String = path

    /** Whether the screen was opened from the bottom navigation rather than by another screen. */
    fun setOpenedFromMenu(value: Boolean) {
        openedFromMenu = value
    }

    /** Extra properties of the next page view. */
    fun setTrackingParameters(parameters: Map<String, Any>) {
        extras = parameters
    }

    fun isChangingConfigurationsFlag(): Boolean = isActivityChangingConfigurations()

    fun isTrackingSuppressed(): Boolean = blocked
}
