/*
 * Parcelable page data: a required id and list of Lane, plus a nullable title, background image,
 * artLogo and path.
 */
package de.renmezo.pluggable.core.data.graphql

import de.renmezo.pluggable.core.apollo.Image
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
internal data class PersonalizationSelectionPageDto(
    val id: String,
    val lanes: List<Lane>,
    val title: String?,
    val backgroundImage: Image?,
    val artLogo: Image?,
    val path: String?,
) : Parcelable
