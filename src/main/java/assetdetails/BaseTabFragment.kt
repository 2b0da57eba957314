package assetdetails

import app.tracking.screen.TrackingKey
import de.ixviren.mobile.app.legacyui.BaseMobileFragment
import featureflags.FeatureFlags

/**
 * The base of a detail screen's tab: a legacy screen (injected by the fragment component like the
 * other BaseMobileFragments) that names its tracking screen and its page and screen names.
 */
abstract class BaseTabFragment : BaseMobileFragment() {

    abstract val trackingScreen: TrackingKey

    abstract val emptyTitle: String

    abstract val emptySubtitle: String

    override val screenName: String
        get() = emptyTitle

    override val pageName: String
        get() = emptySubtitle

    override fun createAnalyticsPage(): TrackingKey = trackingScreen

    protected fun featureFlags(): FeatureFlags = featureFlags
}
