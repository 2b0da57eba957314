package app.session2

/**
 * Implemented by types that expose a String id, or null when they have none.
 */
interface Identifiable {
    val id: String?
}
