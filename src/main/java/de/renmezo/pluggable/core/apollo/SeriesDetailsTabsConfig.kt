/*
 * Parcelable settings saying whether series detail recommendation and clip tabs exist, plus which
 * tab focus applies.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.SeriesTabFocus

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SeriesDetailsTabsConfig(
    val hasRecommendations: Boolean,
    val hasClips: Boolean,
    val seriesTabFocus: SeriesTabFocus
): Parcelable
