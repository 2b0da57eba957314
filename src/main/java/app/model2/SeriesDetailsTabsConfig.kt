/*
 * Records whether recommendation and clip tabs exist and which SeriesTab starts focused.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesDetailsTabsConfig(
    val hasRecommendations: Boolean,
    val hasClips: Boolean,
    val seriesTabFocus: SeriesTab,
) : Parcelable
