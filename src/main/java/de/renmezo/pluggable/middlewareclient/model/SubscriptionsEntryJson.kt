/*
 * Wraps the list of subscription entries that the JSON carries under the key subscriptionList.
 */
package de.renmezo.pluggable.middlewareclient.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class SubscriptionsEntryJson(
        @JsonProperty("subscriptionList") val subscriptionEntries: List<SubscriptionEntryJson>
)
