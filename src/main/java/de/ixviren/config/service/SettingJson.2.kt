package de.ixviren.config.service

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

// App settings; every section is optional and stays null when it is missing from the JSON.
@Keep
@Serializable
internal data class SettingJson(
    val updateAlert: UpdateAlertJson? = null,
    val images: ImagesJson? = null,
    val player: PlayerJson? = null,
    val reportingStrategy: ReportingStrategyJson? = null,
    val userCommunication: UserCommunicationJson? = null,
    val pelvetecHighlightTeaser: PelvetecPromotionTeaser? = null,
    val search: SearchJson? = null,
    val detailPagePelraRex: PelraRexJson? = null,
    val ralsaRia: RalsaRiaJson? = null,
    val discovery: DiscoveryJson? = null,
    val alsalor: AlsalorJson? = null,
) {
  /**
   * Unlike the outer sections, these fields have no defaults, so with default Json settings both
   * keys must be present in the JSON, though either value may be null.
   */
  @Keep
  @Serializable
  internal data class BackgroundJson(
      val portraitImageUrl: String?,
      val landscapeImageUrl: String?,
  )
}
