package de.ixviren.mobile.app.legacyui

import j7.w_2

/**
 * Content is nullable, so callers must handle its absence.
 */
interface LaneContentSource {

    val content: w_2?
}
