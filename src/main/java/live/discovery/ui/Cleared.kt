/*
 * A singleton ScreenEvent with no payload, so every use shares one instance.
 */
package live.discovery.ui

data object Cleared : ScreenEvent
