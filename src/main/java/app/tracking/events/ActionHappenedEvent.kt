/*
 * Defines a tracking event for a user action. Its type and map body become extra payload entries
 * on top of the common fields from BaseEvent, and equality and hashing cover only those two
 * values.
 */
package app.tracking.events

import app.json.JsonHolder
import java.util.Locale

class ActionHappenedEvent internal constructor(
    private val actionType: String,
    private val body: Map<String, Any?>
) : BaseEvent(
    "action_happened",
    eventTypePair = "event_type" to "action_happened"
) {
    override fun buildPayload(): Map<String, Any?> {
        // Normalises the type, so "Play Video" becomes "play_video". The body is stored as the
        // getOrNull value of its JSON conversion.
        return super.buildPayload() + mapOf(
            "action_type" to actionType.lowercase(Locale.ROOT).replace(" ", "_"),
            "action_payload" to JsonHolder.toJson(body).getOrNull()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionHappenedEvent) return false

        if (actionType != other.actionType) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionType.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionHappened(actionType=$actionType, body=$body)"
    }
}
