/*
 * Enumerates reasons for a content-load event, each serialized under its uppercase name, which
 * value repeats.
 */
package ads.jstonative

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.jstonative.JsLoadContentEventReason")
enum class JsLoadContentEventReason(val value: String) {
  @SerialName("AD_BREAK_FINISHED") AdBreakFinished("AD_BREAK_FINISHED"),
  @SerialName("AD_FREE_SESSION") AdFreeSession("AD_FREE_SESSION"),
  @SerialName("AD_SCHEDULING_ERROR") AdSchedulingError("AD_SCHEDULING_ERROR"),
  @SerialName("ENTITLEMENT_TOKEN_VALIDATION_FAILED") EntitlementTokenValidationFailed("ENTITLEMENT_TOKEN_VALIDATION_FAILED"),
  @SerialName("PREROLL_COOLDOWN") PrerollCooldown("PREROLL_COOLDOWN"),
  @SerialName("PREROLL_SCHEDULING_TIMEOUT") PrerollSchedulingTimeout("PREROLL_SCHEDULING_TIMEOUT"),
  /**
   * Unknown is an ordinary member matched only by the name UNKNOWN; nothing here maps other names
   * onto it.
   */
  @SerialName("UNKNOWN") Unknown("UNKNOWN")
}
