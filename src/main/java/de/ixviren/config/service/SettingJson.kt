package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
public data class SettingJson(
    @SerialName("updateAlert")
    val updateAlert: UpdateAlertJson? = null,
    @SerialName("images")
    val images: ImagesJson? = null,
    @SerialName("player")
    val player: PlayerJson? = null,
    @SerialName("reportingStrategy")
    val reportingStrategy: ReportingStrategyJson? = null,
    @SerialName("userCommunication")
    val userCommunication: UserCommunicationJson? = null,
    @SerialName("pelvetecHighlightTeaser")
    val pelvetecHighlightTeaser: PelvetecPromotionTeaser? = null,
    @SerialName("search")
    val search: SearchJson? = null,
    @SerialName("detailPagePelraRex")
    val detailPagePelraRex: PelraRexJson? = null,
    @SerialName("ralsaRia")
    val ralsaRia: RalsaRiaJson? = null,
    @SerialName("discovery")
    val discovery: DiscoveryJson? = null,
    @SerialName("alsalor")
    val alsalor: AlsalorJson? = null,
)
