package app.search.cards

import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.AgeRatingTag
import de.ixviren.mobile.ui.widget.AvatarImage
import text.UiText

/**
 * One search result as the result list draws it: SearchResultUiMapper builds it from a cover and
 * searchResultCard shows it; onClick gets the card's position in the list.
 */
data class SearchCard(
    val id: String,
    val title: String,
    val subtitle: UiText?,
    val leftTracker: AvatarImage,
    val poster: AvatarImage,
    val isPremium: Boolean,
    val isWithAds: Boolean,
    val isLive: Boolean,
    val label: String?,
    val ageRating: AgeRatingTag?,
    val backgroundColor: Color,
    val type: SearchCardType,
    val onClick: (Int) -> Unit,
)
