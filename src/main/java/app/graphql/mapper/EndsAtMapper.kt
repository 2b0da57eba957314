/*
 * Turns an optional epoch-millisecond end time and label into an Availability value.
 */
package app.graphql.mapper

import app.catalog2.Availability
import java.time.Instant

class EndsAtMapper {

    fun mapEndsAt(endsAt: Long?, endsAtLabel: String?): Availability {
        // A null label becomes empty; a null endsAt drops the label entirely.
        return if (endsAt != null) {
            Availability.ExpiresAt(
                timestamp = Instant.ofEpochMilli(endsAt),
                label = endsAtLabel.orEmpty(),
            )
        } else {
            Availability.Undetermined
        }
    }
}
