/*
 * Variant carrying a single version string, parcelled through code that @Parcelize generates.
 */
package de.ixviren.mobile.app.warning

import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewNotSupportedWarning(val version: String) : FullScreenWarning
