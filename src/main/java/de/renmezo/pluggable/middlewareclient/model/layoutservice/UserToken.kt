/*
 * Wraps the user_token value, which is non-nullable, so a missing or null token fails
 * deserialization.
 */
package de.renmezo.pluggable.middlewareclient.model.layoutservice

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserToken(
        @JsonProperty("user_token") val userToken: String
)
