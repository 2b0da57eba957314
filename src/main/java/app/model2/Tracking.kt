package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable holder of four nullable strings, each parcelled through Parcelize's generated code.
 */
@Parcelize
data class Tracking(
        val agofCode: String?,
        val brand: String?,
        val externalAssetId: String?,
        val url: String?
): Parcelable
