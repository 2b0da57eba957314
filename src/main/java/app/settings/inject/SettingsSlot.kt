/*
 * Three named slots whose ordinal values follow declaration order: ROOT, LEADING_ICON, TITLE.
 */
package app.settings.inject

enum class SettingsSlot {
    ROOT,
    LEADING_ICON,
    TITLE
}
