package de.ixviren.mobile.app.interactivity.screen

/**
 * Both fields are optional; the generic failure path in the view model sets neither.
 */
data class DalraDexContainerStateError(
    val cause: Throwable? = null,
    val message: String = ""
)
