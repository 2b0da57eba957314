/*
 * Carries the asset ID and content type the player starts with across Android parcels.
 * writeToParcel packs both into one Bundle, storing the type by its enum name, and CREATOR unpacks
 * that Bundle through JoynPlayerDataCreator. Both sides share ID_KEY and CONTENT_TYPE_KEY, so they
 * must keep using the same keys and constant names. Any read failure surfaces as
 * JoynPlayerDataUnmarshalException.
 */
package de.renmezo.pluggable.navigation.common

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.data.JoynPlayerContentType

/**
 * Represents the parcelable data needed by the JoynPlayer.
 *
 * The data is written into a [Bundle] in [writeToParcel] and read back from it by [CREATOR].
 *
 * NOTE: Please consider the requirement of being parceled back, exactly as it was parceled.
 */
@Keep
@SuppressWarnings("DataClassContainsFunctions")
data class JoynPlayerData(
    /**
     * The asset ID of the content to be played initially (series > season > episode) or for movie.
     */
    val initialAssetId: String,

    val contentType: JoynPlayerContentType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields inside one nested Bundle instead of directly into the parcel.
     * createFromParcel reads exactly one Bundle back, so the two methods must stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        AppLogger.Companion.apply {
            log("Writing to parcel (${parcel.hashCode()}) id:($initialAssetId) and content type ($contentType), initial data size ${parcel.dataSize()}")
            Bundle().apply {
                putString(ID_KEY, initialAssetId)
                putString(CONTENT_TYPE_KEY, contentType.name)
            }.also { parcel.writeBundle(it) }
            log("After writing to parcel $initialAssetId and $contentType, new data size ${parcel.dataSize()}")
        }
    }

    class JoynPlayerDataCreator : Parcelable.Creator<JoynPlayerData> {
        override fun createFromParcel(parcel: Parcel): JoynPlayerData = runCatching<JoynPlayerData> {
            AppLogger.Companion.log("Creating from parcel ${parcel.hashCode()} (data size ${parcel.dataSize()})")
            val bundle = parcel.readBundle(JoynPlayerDataCreator::class.java.classLoader)
            val id = bundle?.getString(ID_KEY)
            val contentTypeString = bundle?.getString(CONTENT_TYPE_KEY)
            // Matches by name rather than using valueOf, so an unknown or missing name yields null
            // here instead of throwing.
            val contentType = JoynPlayerContentType.entries.firstOrNull { it.name == contentTypeString }
            if (id == null || contentType == null) {
                throw JoynPlayerDataUnmarshalException(
                    """
                    Failed unmarshalling required properties: id: $id, contentType: $contentTypeString
                    Bundle available: ${bundle != null}
                """.trimIndent(),
                )
            }
            JoynPlayerData(id, contentType)
        }.onFailure {
            // Every failure, including the exception thrown above, is rethrown wrapped with the
            // original as its cause. As a result, getOrThrow only ever returns a value on success.
            throw JoynPlayerDataUnmarshalException("Error while parceling JoynPlayerData", cause = it)
        }.getOrThrow()

        override fun newArray(size: Int): Array<JoynPlayerData?> {
            return arrayOfNulls(size)
        }
    }

    class JoynPlayerDataUnmarshalException(
        message: String,
        cause: Throwable? = null,
    ) : Exception(message, cause)

    companion object {
        const val ID_KEY = "ASSET_ID_KEY"
        const val CONTENT_TYPE_KEY = "CONTENT_TYPE_KEY"

        /**
         * JvmField exposes CREATOR as the static field Android looks up when reading a Parcelable.
         */
        @JvmField
        val CREATOR = JoynPlayerDataCreator()
    }
}
