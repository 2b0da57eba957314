/*
 * Carries one command for a tracker provider: its name, a command type and a data map, built from
 * a bridge payload. Handlers read values by key, either optionally or as a required typed value
 * that throws a keyed exception.
 */
package app.easytracker

import de.renmezo.oasisjsbridge.PayloadObject

data class TrackerCommand(
    val provider: String,
    val type: String,
    val data: Map<String, Any>
) {
    /**
     * Null here only means the key is absent, since the map holds no null values.
     */
    fun getValue(key: String): Any? = data[key]

    /** The value under [key]; a [TrackerException.KeyedCommandException] when it is missing or not a [T]. */
    inline fun <reified T> getRequiredData(key: String): T = data[key] as? T
        ?: throw TrackerException.KeyedCommandException(this, key, "`$key` is missing or not a ${T::class.java.simpleName}")

    companion object TrackerCommandCompanion {
        fun fromPayload(payload: PayloadObject): TrackerCommand? {
            // A payload without a provider or type yields no command at all.
            val provider = payload.getString("provider") ?: return null
            val type = payload.getString("type") ?: return null
            // A missing data object becomes an empty map rather than null.
            val data = payload.getObject("data")?.toMap()
            return TrackerCommand(provider, type, data ?: emptyMap())
        }
    }

    /**
     * Throws an [TrackerException.UnknownCommandException]
     */
    fun throwUnknownCommand(): Nothing {
        throw TrackerException.UnknownCommandException(this)
    }
}
