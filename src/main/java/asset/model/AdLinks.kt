/*
 * Holds the two optional URLs linked from a running ad.
 */
package asset.model

data class AdLinks(
    val advertiserUrl: String?,
    val whyThisAdUrl: String?,
)
