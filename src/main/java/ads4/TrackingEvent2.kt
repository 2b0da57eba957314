/*
 * Event name, which may be null, with its value; toString prints the label TrackingEvent.
 */
package ads4

data class TrackingEvent2(
    val event: String?,
    val value: String
) {
    override fun toString(): String = "TrackingEvent(event=$event, value=$value)"
}
