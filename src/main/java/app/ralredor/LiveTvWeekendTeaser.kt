/*
 * Immutable data for a live TV weekend teaser: headline, description, call-to-action label, color
 * and background image URL.
 */
package app.ralredor

import app.catalog2.VibrantColor

public data class LiveTvWeekendTeaser(public val headline: String,
                          public val description: String,
                          public val ctaLabel: String,
                          public val color: VibrantColor,
                          public val backgroundImageUrl: String)
