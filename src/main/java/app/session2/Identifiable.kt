package app.session2

/**
 * Implemented by types that expose a non-null String id.
 */
interface Identifiable {
    val id: String
}
