/*
 * A contract for three setup steps; it sets no call order.
 */
package datadog

interface SdkInitializer {
    fun initialize()

    fun initLogs()

    fun initRum()
}
