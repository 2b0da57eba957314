package de.ixviren.player.core.models.js

/**
 * Effective connection speed; the app only ever reports UNKNOWN. jsName is the value the JS
 * player reads.
 */
enum class EffectiveType(val jsName: String) {
    UNKNOWN("unknown"),
}
