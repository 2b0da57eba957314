package persistence

/** Turns a stored model into a value; null when the model has no such value. */
fun interface Converter<in P, out R> {
    fun convert(model: P): R?
}
