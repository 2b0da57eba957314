/*
 * Parcelable page model holding an id, its lanes, and optional title, background image, logo and
 * path.
 */
package epg.model

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalizationSelectionPageDto(
    val id: String,
    val lanes: List<Lane>,
    val title: String?,
    val backgroundImage: Image?,
    val artLogo: Image?,
    val path: String?,
) : Parcelable
