/*
 * Supplies the current TCF consent string, or null when none is available.
 */
package app.easytracker

interface TcStringProvider {
    fun get(): String?
}
