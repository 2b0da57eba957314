/*
 * Sealed hierarchy of location warning events: a data-free case plus initial-state and change
 * events.
 */
package de.renmezo.pluggable.core.warning

sealed class LocationEvent : WarningEvent {
    /**
     * A single shared instance with no id or data.
     */
    object LocationNeverReceived : LocationEvent()
    data class LocationInitialStateEvent(
        val id: Long,
        val currentLocation: String? = null,
        val homeLocation: String?,
        val svodAvailable: Boolean,
        val avodAvailable: Boolean,
    ) : LocationEvent()

    /**
     * Only oldLocation defaults to null; newLocation must always be given.
     */
    data class LocationChangedEvent(
        val id: Long,
        val oldLocation: String? = null,
        val newLocation: String,
        val svodAvailable: Boolean,
        val avodAvailable: Boolean,
        val homeLocation: String?,
    ) : LocationEvent()
}
