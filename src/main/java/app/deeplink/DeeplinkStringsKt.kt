/*
 * String helpers for deeplink paths that cut or read text around "?", "#" and "#staffel" markers.
 */
package app.deeplink

internal fun String?.appendFragment(fragment: String?): String? {
    // A null path stays null even when a fragment is given; a blank fragment is dropped.
    if (this == null) return null
    return if (!fragment.isNullOrBlank()) "$this#$fragment" else this
}

internal fun String.stripStaffelSuffix(): String {
    val staffelIndex = lastIndexOf("#staffel")
    return if (staffelIndex != -1) substring(0, staffelIndex) else this
}

internal fun String.stripQuery(): String {
    val queryIndex = indexOf("?")
    return if (queryIndex != -1) substring(0, queryIndex) else this
}

internal fun String.stripFragment(): String {
    val hashIndex = indexOf("#")
    return if (hashIndex != -1) substring(0, hashIndex) else this
}

internal fun String.extractStaffelNumber(): String? {
    val staffelIndex = lastIndexOf("#staffel")
    // For example, "/x#staffel3" gives "3"; the last marker wins.
    return if (staffelIndex != -1) substring(staffelIndex + "#staffel".length) else null
}
