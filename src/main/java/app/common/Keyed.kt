package app.common

/** A value that is known to the backend by a string key. */
interface Keyed {
    val key: String
}
