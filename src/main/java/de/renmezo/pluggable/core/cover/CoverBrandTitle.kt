package de.renmezo.pluggable.core.cover

import java.util.Locale

/**
 * Returns the lowercased title of the first brand in the collection, or null.
 */
fun Collection<CoverBrand>?.firstBrandTitle(): String? {
	// Null or empty input, or a null title, gives null; lowercasing follows the device's default
	// locale.
	return this?.firstOrNull()?.title?.lowercase(Locale.getDefault())
}
