package app.util2

/**
 * Appends [element] to this appendable, using [transform] when given.
 */
private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        // This branch also matches null, so a null element goes through append(CharSequence?),
        // which appends "null".
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Returns a new list with all non-null elements, walking the list by index.
 */
public inline fun <T : Any> List<T?>.filterNotNull(): List<T> {
    // The list is presized to size, which is the most non-null elements it can hold.
    val target = ArrayList<T>(size)
    for (index in 0 until size) {
        val item = get(index)
        if (item != null) {
            target.add(item)
        }
    }
    return target
}

/**
 * Appends the elements to [buffer], walking the list by index.
 */
private fun <T, A : Appendable> List<T>.joinTo(
    buffer: A,
    separator: CharSequence,
    prefix: CharSequence,
    postfix: CharSequence,
    limit: Int,
    truncated: CharSequence,
    transform: ((T) -> CharSequence)?
): A {
    buffer.append(prefix)
    var count = 0
    for (index in 0 until size) {
        val element = get(index)
        // The separator is written before the limit check, so [a, b, c] with a limit of 2 gives
        // "a, b, ...".
        if (++count > 1) {
            buffer.append(separator)
        }
        // A negative limit means there is no limit. A limit of 0 on a non-empty list gives only
        // prefix, truncated and postfix.
        if (limit >= 0 && count > limit) {
            break
        }
        buffer.appendElement(element, transform)
    }
    if (limit >= 0 && count > limit) {
        buffer.append(truncated)
    }
    buffer.append(postfix)
    return buffer
}

/**
 * Joins the elements into a string, walking the list by index.
 */
public fun <T> List<T>.joinToString(
    separator: CharSequence = ", ",
    prefix: CharSequence = "",
    postfix: CharSequence = "",
    limit: Int = -1,
    truncated: CharSequence = "...",
    transform: ((T) -> CharSequence)? = null
): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

@PublishedApi
internal fun throwNoSuchElementException(message: String): Nothing {
    throw NoSuchElementException(message)
}

@PublishedApi
internal fun throwUnsupportedOperationException(message: String) {
    throw UnsupportedOperationException(message)
}
