/*
 * Defines four availability choices; the empty companion object gives extension functions a place
 * to attach to the type.
 */
package app.model2

enum class AvailabilityFilter {
    ALL,
    FREE,
    SVOD,
    SVOD_ONLY;

    companion object
}
