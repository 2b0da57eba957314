/*
 * Gives filter enums a lazily read string resource for their label.
 */
package epg

/**
 * Sealed, so only types in this module can implement it.
 */
sealed interface LabelProvider {
    val labelId: () -> Int
}
