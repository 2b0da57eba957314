/*
 * A ScreenEvent that carries no data and is represented by a single object.
 */
package live.discovery.ui

data object VolumeButtonClicked : ScreenEvent
