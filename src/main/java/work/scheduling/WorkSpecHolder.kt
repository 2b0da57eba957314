package work.scheduling

import workspec.WorkGenerationalId

/**
 * Holds the id of a work item.
 *
 * @property id Id of the work
 */
class WorkSpecHolder(val id: WorkGenerationalId)
