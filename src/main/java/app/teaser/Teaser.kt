/*
 * Maps either a player ContentResource or a Recommendation onto one Teaser value with the same
 * display fields. Teasers built from a resource always get index 0. Neither factory sets status,
 * so it stays at 0.
 */
package app.teaser

import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.serialization.json.JsonPrimitive
import player.control.thumbnailOrPoster
import recommendations.Recommendation

data class Teaser(
    val index: Int,
    val title: String?,
    val subtitle: String?,
    val duration: Double?,
    val ageRestriction: Int?,
    val thumbnailUrl: String?,
    val brand: String?,
    val parentalRatingCategories: String?,
    val status: Int = 0,
) {
    companion object {
        fun fromContentResource(resource: ContentResource): Teaser {
            // brand is taken from extras only when the entry is a JsonPrimitive, whose content is
            // its raw text: a JSON string "X" gives X, and a number 5 gives 5. Any other entry, or
            // no entry, leaves brand null.
            return Teaser(
                index = 0,
                title = resource.title,
                subtitle = resource.subtitle,
                duration = resource.duration,
                ageRestriction = resource.ageRestriction,
                thumbnailUrl = resource.thumbnailOrPoster(),
                brand = (resource.extras["brand"] as? JsonPrimitive)?.content,
                parentalRatingCategories = resource.parentalRatingCategories,
            )
        }

        fun fromRecommendation(recommendation: Recommendation): Teaser {
            // Every field, including index, is copied straight from the recommendation.
            return Teaser(
                index = recommendation.index,
                title = recommendation.title,
                subtitle = recommendation.subtitle,
                duration = recommendation.duration,
                ageRestriction = recommendation.ageRestriction,
                thumbnailUrl = recommendation.thumbnailUrl,
                brand = recommendation.brand,
                parentalRatingCategories = recommendation.parentalRatingCategories,
            )
        }
    }
}
