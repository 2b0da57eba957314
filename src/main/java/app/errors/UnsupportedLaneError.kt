package app.errors

import app.nonfatal.NonFatalReport
import epg.model.Lane

/** A lane of an editorial page whose type no lane handler takes (reported by LaneHandlerRouter). */
class UnsupportedLaneError(lane: Lane) :
    NonFatalReport.MinorReport("Unsupported lane type ${lane.type} of lane ${lane.id}", null)
