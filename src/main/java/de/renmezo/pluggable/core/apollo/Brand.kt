/*
 * Parcelable brand record whose streams list is searched by quality through findStream, to tell
 * whether that quality exists and to find the live VasId of the matching stream.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.data.VasId
import kotlinx.android.parcel.Parcelize

@Keep @Parcelize
@Suppress("unused")
data class Brand(
        override val id: String,
        val titles: List<Title>? = null,
        val images: List<Image>? = null,
        val hasVodContent: Boolean = false,
        val channelId: Int,
        val liveAgofCode: String? = null,
        val vibrantColor: String? = null,
        val streams: List<Stream>? = null,
        val path: String? = null
) : Parcelable, Identifiable {

    fun containsStreamQuality(quality: Quality) = streams?.let { findStream(it, quality) } != null


    /**
     * Null when streams is null, no stream matches, or the match has no vasId.
     */
    fun liveVasIdWithQuality(quality: Quality) = streams?.let { findStream(it, quality) }?.vasId?.let { vasIdStr -> VasId.fromString(vasIdStr) }

    /**
     * The quality comes from defaultQuality(this, null) and is worked out again on every read.
     */
    val liveVasId get() = liveVasIdWithQuality(defaultQuality(this, null))

    val mainTitle get() = titles?.find { it.type == Title2.TitleType.MAIN }?.text

}
