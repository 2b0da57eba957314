/*
 * Reads the GraphQL "errors" array from an f_2 reader into l0_2 values, and ResponseParser calls
 * parseErrors for that key. Each error object is read key by key: message, locations, path and
 * extensions fill their own fields, and every other key goes into a separate map. Locations become
 * l0_2.a_2 pairs of line and column.
 */
package app.cache.sb

import apollo.api.l0_2
import tb.a_2
import tb.f_2

private fun f_2.parseError(): l0_2 {
    h()

    // Keys that are absent from the object keep these starting values, so every field except
    // message can end up null.
    var message = ""
    var locations: List<l0_2.a_2>? = null
    var path: List<Any>? = null
    var extensions: Map<String, Any?>? = null
    var nonStandardFields: MutableMap<String, Any?>? = null

    while (hasNext()) {
        val name = D()
        when (name) {
            "message" -> message = H() ?: ""
            "locations" -> locations = parseLocations()
            "path" -> path = parsePath()
            "extensions" -> extensions = a_2.d(this) as? Map<String, Any?>
            else -> {
                // The map is created only on the first unknown key, so an error that has only
                // standard keys passes null instead of an empty map.
                if (nonStandardFields == null) {
                    nonStandardFields = mutableMapOf()
                }
                nonStandardFields[name] = a_2.d(this)
            }
        }
    }

    l()

    return l0_2(message, locations, path, extensions, nonStandardFields)
}

private fun f_2.parseErrorLocation(): l0_2.a_2 {
    h()
    var line = -1
    var column = -1

    while (hasNext()) {
        val name = D()
        when (name) {
            "line" -> line = nextInt()
            "column" -> column = nextInt()
            else -> u()
        }
    }

    l()
    return l0_2.a_2(line, column)
}

private fun f_2.parseLocations(): List<l0_2.a_2>? {
    if (peek() == f_2.a_2.NULL) {
        J1()
        return null
    }

    val list = mutableListOf<l0_2.a_2>()

    r()
    while (hasNext()) {
        list.add(parseErrorLocation())
    }
    q()

    return list
}

internal fun f_2.parseErrors(): List<l0_2> {
    // A null errors value gives an empty list here, not null as the locations and path parsers
    // give, so the result of parseErrors is never null.
    if (peek() == f_2.a_2.NULL) {
        J1()
        return emptyList()
    }

    r()
    val list = mutableListOf<l0_2>()

    while (hasNext()) {
        list.add(parseError())
    }

    q()
    return list
}

// Path elements are numbers read as `Int` or strings read as `String`
private fun f_2.parsePath(): List<Any>? {
    if (peek() == f_2.a_2.NULL) {
        J1()
        return null
    }

    val list = mutableListOf<Any>()
    r()
    while (hasNext()) {
        if (peek() == f_2.a_2.NUMBER || peek() == f_2.a_2.LONG) {
            list.add(nextInt())
        } else {
            list.add(H()!!)
        }
    }

    q()
    return list
}
