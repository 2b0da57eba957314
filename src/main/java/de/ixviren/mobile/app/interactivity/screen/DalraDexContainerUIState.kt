/*
 * Holds the container screen's state: whether initialization finished, and any error.
 */
package de.ixviren.mobile.app.interactivity.screen

data class DalraDexContainerUIState(
    val isInitialized: Boolean = false,
    val error: DalraDexContainerStateError? = null
)
