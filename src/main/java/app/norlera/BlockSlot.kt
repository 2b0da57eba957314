/*
 * Tags that mark the weekend block's root and title composables.
 */
package app.norlera

enum class BlockSlot {
    ROOT,
    TITLE,
}
