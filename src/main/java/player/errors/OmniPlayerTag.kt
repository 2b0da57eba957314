/*
 * Report tag whose value is the constant string "OmniPlayer".
 */
package player.errors

import app.nonfatal.ReportTag

object OmniPlayerTag : ReportTag {
    private const val TAG = "OmniPlayer"
    override val value: String = TAG
}
