/*
 * Serializes log records to JSON after sanitizing them. Tags, attributes and user extras pass
 * through the data constraints and MapSanitizer, and the resulting copy is converted with toJson.
 */
package log.serialization

import app.download.model.InternalLogger
import batching.Serializer
import constraints.DataConstraints
import constraints.DefaultDataConstraints
import logs.LogRecord
import sanitizing.MapSanitizer

class LogSerializer(
    private val internalLogger: InternalLogger,
    private val dataConstraints: DataConstraints = DefaultDataConstraints(internalLogger)
) : Serializer<LogRecord> {

    companion object

    private fun sanitizeLog(log: LogRecord): LogRecord {
        // Tags are held as one comma-joined string, so "a,b" is split into two tags, cleaned as a
        // list and joined again with commas.
        val cleanedTags = dataConstraints.clean(log.tags.split(","))
            .joinToString(separator = ",")

        // Attributes with blank keys are dropped after flattening and before map sanitizing.
        val cleanedAttributes = dataConstraints.flatten(log.attributes)
            .filter { it.key.isNotBlank() }

        // A record without userInfo keeps null; otherwise only its extras are replaced, flattened
        // with "usr" and then sanitized.
        val sanitizedUserInfo = log.userInfo?.let {
            val flattenedExtras = dataConstraints.flatten(it.extras, "usr", "user extra information")

            val sanitizedExtras = MapSanitizer.sanitize(flattenedExtras, internalLogger)

            return@let it.copy(extras = sanitizedExtras.toMutableMap())
        }

        return log.copy(
            userInfo = sanitizedUserInfo,
            tags = cleanedTags,
            attributes = MapSanitizer.sanitize(cleanedAttributes, internalLogger).toMutableMap()
        )
    }

    override fun serialize(model: LogRecord): String = sanitizeLog(model).toJson().toString()
}
