package app.errors

import app.nonfatal.NonFatalReport
import epg.model.Lane

/** A lane of an editorial page whose items could not be loaded (reported by its lane handler). */
class LaneLoadError(lane: Lane, cause: Throwable) :
    NonFatalReport.MinorReport("Lane ${lane.id} (${lane.type}) could not be loaded", cause)
