/*
 * Names three lifecycle events, resume, pause and destroy, visible only within this module.
 */
package de.ixviren.interactivity.eve

internal enum class LifecycleEvent {
    ON_RESUME,
    ON_PAUSE,
    ON_DESTROY
}
