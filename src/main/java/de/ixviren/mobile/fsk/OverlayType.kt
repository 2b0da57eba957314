package de.ixviren.mobile.fsk

/** How an FSK overlay (NotOldEnoughView, PinSettingsView) can be left. */
enum class OverlayType {
    /** Has a close button; leaving goes through the overlay host's back handling. */
    DISMISSIBLE,

    /** No close button; leaving goes through the overlay host's back handling. */
    PERSISTABLE,

    /** No close button; leaving only hides the overlay. */
    PERSISTABLE_WITH_HIDE_ACTION,
}
