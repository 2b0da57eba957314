/*
 * Holds one recommendations result: the correlation id and covers on success, or the error.
 */
package de.ixviren.mobile.app.detail.recommendations

import de.renmezo.pluggable.core.cover.Cover

data class RecommendationsState(
    val recoCorrelationId: String? = null,
    val covers: List<Cover>? = null,
    val error: Throwable? = null
)
