package de.renmezo.pluggable.navigation.mobile.model

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.cover.CoverBrand
import kotlinx.parcelize.Parcelize

/**
 * Every field except ageRating has a default, so callers must pass ageRating explicitly, even as
 * null; quality defaults to Quality() with both flags false rather than null.
 */
@Parcelize
@Keep
data class MoreInfoDecorator(
    val logoUrl: String? = null,
    val title: String? = null,
    val genres: List<String>? = null,
    val seriesNumberOfSeasons: Int? = null,
    val compilationItemsNumber: Int? = null,
    val description: String? = null,
    val sound: Sound? = null,
    val quality: Quality = Quality(),
    val brands: List<CoverBrand>? = null,
    val copyrights: List<String>? = null,
    val duration: Long? = null,
    val ageRating: AgeRating?
) : Parcelable
