package vitals

/**
 * Discards every value and listener, so no VitalInfo is ever delivered.
 */
internal class NoOpVitalsMonitor : VitalsMonitor {

    override fun onValue(value: Double) {
        // no op
    }

    override fun addListener(listener: VitalInfoListener) {
        // no op
    }

    override fun removeListener(listener: VitalInfoListener) {
        // no op
    }
}
