// Stand-in for the job scheduler's work id under the name workspec.WorkGenerationalId, which can't be had under
// that name: it is the real library's class (androidx.work.impl.model.WorkGenerationalId: workSpecId, generation).
package workspec

typealias WorkGenerationalId = androidx.work.impl.model.WorkGenerationalId
