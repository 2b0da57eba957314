/*
 * Takes raw values and hands VitalInfo to listeners that are added.
 */
package vitals

internal interface VitalsMonitor : VitalsObserver {
    fun addListener(listener: VitalInfoListener)
    fun removeListener(listener: VitalInfoListener)
}
