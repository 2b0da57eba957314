/*
 * Describes a purchased package: its id, price and currency, expiry and next payment dates, and
 * whether recurring payment is on and cancelling is allowed.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Subscription id, title and payment method may be null, and both dates are kept as raw strings
 * rather than parsed date types.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PurchasedInfoJson (
  @JsonProperty("package_id")
  val packageId: Int,

  @JsonProperty("subscription_id")
  val subscriptionId: String?,

  @JsonProperty("title")
  val title: String?,

  @JsonProperty("payment_method")
  val paymentMethod: String?,

  @JsonProperty("currency")
  val currency: String,

  @JsonProperty("price")
  val price: Double,

  @JsonProperty("expiry_date")
  val expiryDate: String,

  @JsonProperty("next_payment_date")
  val nextPaymentDate: String,

  @JsonProperty("recurring_payment_enabled")
  val recurringPaymentEnabled: Boolean,

  @JsonProperty("is_cancellable")
  val isCancellable: Boolean

)
