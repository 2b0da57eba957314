package app.navigation.editorial

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.mobile.discovery.DiscoveryEvent

/**
 * Opens what the discover tab asks for from the fragment's navigation: a discovery item's editorial
 * page in the item's color, the search, or the feature flags screen.
 */
class DiscoveryNavigation(private val fragment: Fragment) : DiscoveryEventListener {

    override fun onEvent(event: DiscoveryEvent) {
        val directions = when (event) {
            is DiscoveryEvent.OpenDiscoveryItem -> EditorialNavDirections.editorialPage(
                EditorialPageArgs(
                    path = event.path,
                    screenName = event.screenName,
                    errorClusterValue = event.screenName,
                    title = event.title,
                    backgroundColor = event.accentColor,
                ),
            )
            DiscoveryEvent.OpenSearch -> EditorialNavDirections.search()
            DiscoveryEvent.OpenFeatureFlags -> EditorialNavDirections.featureFlags()
        }
        fragment.findNavController().navigate(directions)
    }
}
