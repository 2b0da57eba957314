/*
 * Supplies the report tag text "Mobile Database" by implementing ReportTag as a single shared
 * object.
 */
package app.download3

import app.nonfatal.ReportTag

object DatabaseNameProvider : ReportTag {
    override val value: String
        get() = "Mobile Database"
}
