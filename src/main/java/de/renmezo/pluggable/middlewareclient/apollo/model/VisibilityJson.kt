/*
 * Reads when a visibility window ends from the JSON key "endsAt".
 */
package de.renmezo.pluggable.middlewareclient.apollo.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

import de.renmezo.pluggable.middlewareclient.apollo.deserializer.DateDeserializer

import java.util.Date

/**
 * DateDeserializer parses endsAt instead of Jackson's default Date handling, so the accepted input
 * formats are whatever that class defines.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class VisibilityJson
(
    @JsonProperty("endsAt")
    @JsonDeserialize(using = DateDeserializer::class)
    val endsAt: Date?
)
