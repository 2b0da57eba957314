/*
 * Parcelable link holding an optional title, URL and page type; every field defaults to null.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.TargetLinkPageType
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetLink(
    val title: String? = null,
    val url: String? = null,
    val type: TargetLinkPageType? = null
): Parcelable
