/*
 * Provides one public String extension built on two private Int helpers.
 */
package app.url

// Percent-encodes every UTF-8 byte outside the unreserved set (letters, digits, '-', '.', '_', '~').
fun String.encode(): String {
    val output = StringBuilder()
    for (byte in encodeToByteArray()) {
        // Negative bytes from non-ASCII characters become 128..255 here, so -61 becomes 195 and
        // encodes as %C3.
        val ubyte = byte.toUByte().toInt()
        if (ubyte.isUnreserved()) {
            output.append(ubyte.toChar())
            continue
        }

        output.append(ubyte.toHexPercent())
    }
    return output.toString()
}

private fun Int.isUnreserved(): Boolean = when (this) {
    in 'a'.code..'z'.code -> true
    in 'A'.code..'Z'.code -> true
    in '0'.code..'9'.code -> true
    '-'.code -> true
    '.'.code -> true
    '_'.code -> true
    '~'.code -> true
    else -> false
}

private fun Int.toHexPercent(): String {
    val hexString = Integer.toString(this, 16).uppercase()
    // Pads single hex digits, so newline (10) gives "A", then "%0A".
    return '%' + if (hexString.length == 1) "0$hexString" else hexString
}
