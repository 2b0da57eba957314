/*
 * Formats and checks lists of VodType values.
 */
package app.model2

import java.util.Locale

/**
 * A null receiver returns null; UNKNOWN entries are dropped, so a list holding only UNKNOWN
 * returns an empty string.
 */
fun Collection<VodType>?.formatLicenseTypes(): String? {
    return this?.filter { it != VodType.UNKNOWN }
        ?.joinToString(separator = ", ") { it.toDisplayName() }
}
/**
 * Lowercases using the device's default locale.
 */
private fun VodType.toDisplayName() = name.lowercase(Locale.getDefault())

/**
 * True only when the list has exactly one entry and it is SVOD; [SVOD, SVOD] is false because its
 * size is 2.
 */
fun List<VodType>?.isSvodOnly() = this != null && size == 1 && contains(VodType.SVOD)
