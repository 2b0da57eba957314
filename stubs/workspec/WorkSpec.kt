// Stand-in for the job scheduler's work description under the names workspec.WorkSpec / WorkSpecConverter, which
// can't be had under those names: the real library's androidx.work.impl.model.WorkSpec, and its generationalId().
package workspec

import androidx.work.impl.model.generationalId
import androidx.work.impl.model.WorkGenerationalId

typealias WorkSpec = androidx.work.impl.model.WorkSpec

object WorkSpecConverter {
    fun fromSpec(spec: WorkSpec): WorkGenerationalId = spec.generationalId()
}
