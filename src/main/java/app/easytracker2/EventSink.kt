package app.easytracker2

interface EventSink {
    /**
     * Takes an event the engine emitted; params is null when the event came without a payload.
     */
    fun sendEvent(name: String, params: Map<String, Any?>?)
}
