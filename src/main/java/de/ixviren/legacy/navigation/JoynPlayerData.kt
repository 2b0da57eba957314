/*
 * Hand-written Parcelable carrying an asset id and content type. Both fields travel inside one
 * Bundle, with the enum stored by name, and are read back from the same keys.
 */
package de.ixviren.legacy.navigation

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class JoynPlayerData(
    val assetId: String,
    val contentType: JoynPlayerContentType
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The Bundle is the only thing written, so createFromParcel must read exactly one Bundle back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val bundle = Bundle().apply {
            putString(ASSET_ID_KEY, assetId)
            putString(CONTENT_TYPE_KEY, contentType.name)
        }
        parcel.writeBundle(bundle)
    }

    companion object CREATOR : Parcelable.Creator<JoynPlayerData> {

        const val ASSET_ID_KEY = "ASSET_ID_KEY"
        const val CONTENT_TYPE_KEY = "CONTENT_TYPE_KEY"

        /**
         * Any failure becomes a ParcelException. A missing id or unmatched type name raises the
         * detailed one, which the catch below wraps again, so callers see the outer message with
         * the detail as its cause.
         */
        override fun createFromParcel(parcel: Parcel): JoynPlayerData = try {
            val loader = this::class.java.classLoader
            val bundle = parcel.readBundle(loader)

            val assetId = bundle?.getString(ASSET_ID_KEY)
            val contentTypeName = bundle?.getString(CONTENT_TYPE_KEY)
            // Lookup by name yields null instead of throwing as valueOf would. For example, a
            // stored name matching no current constant ends in the exception below.
            val contentType = JoynPlayerContentType.entries.firstOrNull {
                it.name == contentTypeName
            }

            if (assetId == null || contentType == null) {
                throw ParcelException(
                    """
                    Failed unmarshalling required properties: assetId: $assetId, contentType: $contentTypeName
                    Bundle available: ${bundle != null}
                """.trimIndent(),
                    null
                )
            }

            JoynPlayerData(assetId, contentType)
        } catch (cause: Throwable) {
            throw ParcelException("Error while parceling JoynPlayerData", cause)
        }

        override fun newArray(size: Int): Array<out JoynPlayerData?> = arrayOfNulls(size)
    }

    class ParcelException(message: String, cause: Throwable?) : Exception(message, cause)
}
