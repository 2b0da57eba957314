/*
 * Single-method contract for anything that returns an advertising id, or null when there is none.
 */
package app.easytracker

fun interface AdvertisingIdSource {
    fun get(): String?
}
