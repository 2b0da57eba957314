/*
 * Error details for series detail state: an optional cause and string resource, plus a required
 * fullScreen flag.
 */
package app.seasons

import androidx.annotation.StringRes

data class SeriesDetailStateError(
    val cause: Throwable? = null,
    @StringRes
    val messageRes: Int? = null,
    val fullScreen: Boolean
)
