// Stand-in for a minified helper (yf0.create) that the reminder model calls to make its id from a
// text: the name-based UUID of the text's bytes, handed on to java.util.UUID.
package yf0

import java.util.UUID

fun String.create(): UUID = UUID.nameUUIDFromBytes(toByteArray())
