/*
 * Holds a link's optional title, URL and page type, each null when omitted, as a Parcelable value.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TargetLink(
    private val title: String? = null,
    private val url: String? = null,
    private val type: TargetLinkPageType? = null
) : Parcelable {
    fun getTitle()= title
    fun getType() = type
    fun getUrl() = url
}
