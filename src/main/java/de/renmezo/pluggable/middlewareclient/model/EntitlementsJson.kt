/*
 * Jackson target for the JSON "features" array of entitlement objects; entitlements is null when
 * that key is absent.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class EntitlementsJson(@param:JsonProperty("features") val entitlements: List<EntitlementJson>?)
