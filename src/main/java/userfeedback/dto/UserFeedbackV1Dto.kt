/*
 * Serializable version-one feedback payload: app build, device and feedback details plus optional
 * account consent, each field bound to a snake_case key via SerialName.
 */
package userfeedback.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present in the
 * input; consent_data may be null.
 */
@Serializable
public data class UserFeedbackV1Dto(
  @SerialName("distribution_tenant")
  val distributionTenant: String,
  @SerialName("app_build_number")
  val appBuildNumber: String,
  @SerialName("app_version")
  val appVersion: String,
  @SerialName("device_platform")
  val devicePlatform: String,
  @SerialName("device_model")
  val deviceModel: String,
  @SerialName("device_manufacturer")
  val deviceManufacturer: String,
  @SerialName("device_os_version")
  val deviceOsVersion: String,
  @SerialName("device_os_name")
  val deviceOsName: String,
  @SerialName("feedback_message")
  val feedbackMessage: String,
  @SerialName("feedback_type")
  val feedbackType: String,
  @SerialName("feedback_email")
  val feedbackEmail: String,
  @SerialName("consent_data")
  val consentData: ConsentDataV1?,
) {
  /**
   * Consent record nested under consent_data, holding the account email and id.
   */
  @Serializable
  public data class ConsentDataV1(
    @SerialName("account_email")
    val accountEmail: String,
    @SerialName("account_id")
    val accountId: String,
  )
}
