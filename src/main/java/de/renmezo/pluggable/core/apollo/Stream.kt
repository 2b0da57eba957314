/*
 * Holds a stream's id and optional quality, entitlements and markings as a Parcelable value read
 * only through getters; omitted lists stay null, not empty.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import model.Entitlement
import model.LiveStreamGroup
import model.StreamMarking

@Parcelize
data class Stream(
    private val id: String,
    private val images: List<Image>? = null,
    private val quality: StreamQuality? = null,
    private val entitlements: List<Entitlement>? = null,
    private val liveStreamGroups: List<LiveStreamGroup>? = null,
    private val streamMarkings: List<StreamMarking>? = null
) : Parcelable {
    /**
     * Returns the same id as getId.
     */
    fun getIdValue() = id
    fun getEntitlements() = entitlements
    fun getQuality() = quality
    fun getStreamMarkings() = streamMarkings
    fun getId() = id
}
