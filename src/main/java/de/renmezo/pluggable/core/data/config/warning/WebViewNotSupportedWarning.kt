/*
 * Warning event carrying a version string; @Parcelize generates its Parcelable implementation.
 */
package de.renmezo.pluggable.core.data.config.warning

import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewNotSupportedWarning(
    val version: String,
) : WarningUseCaseEvent()
