/*
 * Produces one sample per call, or null when none is available.
 */
package vitals

internal fun interface VitalsReader {
    fun read(): Double?
}
