/*
 * Stateless marker meaning no full-screen warning is shown; it is the view model's initial state.
 */
package app.warning

import kotlinx.parcelize.Parcelize

@Parcelize
data object NoWarning : FullScreenWarning
