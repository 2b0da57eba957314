package app.easytracker2

interface EventSink {
    /**
     * The map type rules out null values, so every key must carry a value.
     */
    fun sendEvent(eventName: String, payload: Map<String, Any>)
}
