/*
 * Jackson model of an account response, and unknown JSON keys are ignored.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only user_id and email are declared non-null, and the other fields may be absent or null.
 * user_id is read into customerId.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AccountJson(
        @JsonProperty("user_id") val customerId: String,
        @JsonProperty("email") val email: String,
        @JsonProperty("first_name") val firstName: String?,
        @JsonProperty("last_name") val lastName: String?,
        @JsonProperty("account_state") val accountState: AccountStateJson?,
        @JsonProperty("birthday") val birthday: String?,
        @JsonProperty("phone_number") val phoneNumber: String?,
        @JsonProperty("gender") val gender: String?)
