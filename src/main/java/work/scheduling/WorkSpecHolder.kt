package work.scheduling

import androidx.work.impl.model.WorkGenerationalId

/**
 * Holds the id of a work item.
 *
 * @property id Id of the work
 */
class WorkSpecHolder(val id: WorkGenerationalId)
