/*
 * Flags EPG entries whose start time lies after the current time.
 */
package de.ixviren.mobile.app.epg

import app.core2.DateUtils2 as DateUtils

/**
 * A null startTime is not future, and a start equal to now is not future either.
 */
internal val EpgData.isFutureItem: Boolean
    get() = startTime?.let { (DateUtils.now().time - it) < 0 } ?: false

internal val EpgData.isFutureOdcItem: Boolean
    get() = isOnDemandChannel && isFutureItem
