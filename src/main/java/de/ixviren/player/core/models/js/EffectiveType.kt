package de.ixviren.player.core.models.js

/**
 * Effective connection speed; the app only ever reports UNKNOWN.
 */
enum class EffectiveType {
    UNKNOWN,
}
