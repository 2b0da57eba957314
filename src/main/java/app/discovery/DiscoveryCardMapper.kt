/*
 * Turns a discovery item into a card model. The item's type picks a bundled drawable through
 * iconFor, the title and color are wrapped for the UI, and the caller's click handler is passed
 * through unchanged.
 */
package app.discovery

import androidx.compose.ui.graphics.Color
import text.UiText
import de.ixviren.mobile.discovery.R
import de.ixviren.mobile.ui.widget.AvatarImage
import discovery.DiscoveryItem
import discovery.DiscoveryType

class DiscoveryCardMapper() {

    /**
     * Only NEWS, SERIES, MOVIES, SPORTS and ACCESSIBILITY map to a drawable; any other type yields
     * null.
     */
    private fun iconFor(discoveryItemType: DiscoveryType): Int? {
        return when (discoveryItemType) {
            DiscoveryType.NEWS -> R.drawable.news
            DiscoveryType.SERIES -> R.drawable.series
            DiscoveryType.MOVIES -> R.drawable.movies
            DiscoveryType.SPORTS -> R.drawable.sports
            DiscoveryType.ACCESSIBILITY -> R.drawable.accessibility
            else -> null
        }
    }

    /**
     * For example, a SPORTS item gets AvatarImage.resource(R.drawable.sports) as its image, while
     * a type outside the five mapped cases gets AvatarImage.empty().
     */
    fun toUiModel(item: DiscoveryItem, onClick: () -> Unit): DiscoveryCardUiModel {
        val iconId = iconFor(item.type)
        // A missing icon falls back to AvatarImage.empty().
        val mediaSource = iconId?.let { AvatarImage.resource(it) }
            ?: AvatarImage.empty()

        return DiscoveryCardUiModel(
            title = UiText.of(item.title),
            accentColor = Color(item.color.value),
            image = mediaSource,
            onClick = onClick
        )
    }
}
