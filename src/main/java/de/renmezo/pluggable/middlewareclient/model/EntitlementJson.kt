/*
 * Jackson target for one entitlement object, whose "id" string becomes an EntitlementEnumJson
 * constant.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EntitlementJson(@param:JsonProperty("id") val id: EntitlementEnumJson)
