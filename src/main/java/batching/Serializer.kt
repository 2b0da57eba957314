/*
 * Turns a model into a string or null; contravariant, so a supertype's serializer serves subtypes.
 */
package batching

fun interface Serializer<in T> {
    fun serialize(model: T): String?
}
