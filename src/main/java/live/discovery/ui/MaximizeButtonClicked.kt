/*
 * A ScreenEvent with no payload, held as one shared object instance.
 */
package live.discovery.ui

data object MaximizeButtonClicked : ScreenEvent
