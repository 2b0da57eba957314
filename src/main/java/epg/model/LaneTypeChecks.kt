/*
 * Nullable-receiver checks on Lane that return false for a null lane, so callers need no null
 * check.
 */
package epg.model

import de.renmezo.pluggable.core.cover.ContentType

fun Lane?.isHeaderLane() = this?.let { this.type == LaneType.HEADER_LANE } ?: false

fun Lane?.isSportsType() = this?.let { this.contentType == ContentType.SPORTS_TYPE } ?: false

fun Lane?.isSportsCompetition() = this?.let { this.contentType == ContentType.SPORTS_COMPETITION }
    ?: false
