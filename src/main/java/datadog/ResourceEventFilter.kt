package datadog

object ResourceEventFilter {
    // Image resources and URLs containing "/profile:" map to null; any other event is returned unchanged.
    fun mapResourceEvent(event: yh.d_2): yh.d_2? {
        // The "/profile:" check is case-sensitive and matches anywhere in the string.
        val discardEvent =
            event
                .e()
                .a() == yh.d_2.l0_2.IMAGE ||
                event.e().b().contains("/profile:")

        return if (discardEvent) {
            null
        } else {
            event
        }
    }
}
