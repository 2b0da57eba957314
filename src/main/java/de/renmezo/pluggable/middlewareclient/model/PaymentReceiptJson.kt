/*
 * Carries a payment receipt made of an application identifier, a subscription id, a package name
 * and a token, mapped from snake_case JSON keys.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All four fields are non-null strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentReceiptJson(
  @JsonProperty("application_identifier")
  val appId: String,

  @JsonProperty("google_play_subscription_id")
  val subscriptionId: String,

  @JsonProperty("package_name")
  val packageName: String,

  @JsonProperty("token")
  val token: String

)
