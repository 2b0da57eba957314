/*
 * Receives aggregated VitalInfo, and can be given as a lambda.
 */
package vitals

internal fun interface VitalInfoListener {
    fun onVitalInfo(info: VitalInfo)
}
