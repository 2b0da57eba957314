/*
 * Stateless singleton variant with no fields; @Parcelize parcels it, and as a data object it gets
 * a generated toString.
 */
package de.ixviren.mobile.app.warning

import kotlinx.parcelize.Parcelize

@Parcelize
data object NoWarning : FullScreenWarning
