package de.renmezo.pluggable.core.apollo.brand

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The broadcast ids of a brand's live stream outside the app (HbbTV application id, original
 * network id, service id and transport stream id); each may be absent.
 */
@Keep
@Parcelize
data class ExternalLiveStream(
    val ait: String?,
    val onId: String?,
    val svcId: String?,
    val tsId: String?
) : Parcelable
