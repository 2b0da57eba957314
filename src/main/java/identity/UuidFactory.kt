package identity

import java.util.UUID

/** Makes the ids of covers that the catalog does not identify. */
object UuidFactory {
    /** A new random id on every call. */
    fun generate(): String = UUID.randomUUID().toString()
}
