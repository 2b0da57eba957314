/*
 * Carries four nullable tracking fields as a Parcelable value; data-class equality and copying
 * cover all four.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Tracking(
    private val agofCode: String?,
    private val brand: String?,
    private val externalAssetId: String?,
    private val url: String?
) : Parcelable {
    fun getAgofCode() = agofCode
    fun getBrand() = brand
    fun getExternalAssetId() = externalAssetId
}
