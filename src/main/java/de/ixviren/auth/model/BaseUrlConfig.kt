/*
 * Immutable holder for one base URL string, with data-class equality and copy.
 */
package de.ixviren.auth.model

data class BaseUrlConfig(
    val baseUrl: String
)
