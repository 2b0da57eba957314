/*
 * Detail screen error with optional cause, optional message resource and a full-screen flag.
 */
package app.compilation

import androidx.annotation.StringRes

data class CompilationDetailStateError(
    val cause: Throwable? = null,
    @StringRes val messageRes: Int? = null,
    val fullScreen: Boolean
)
