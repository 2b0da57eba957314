package app.core2

import nq0.b_2

/**
 * Holds a shared Boolean stream for the whole process.
 */
object BooleanSubjectHolder {
    /**
     * One instance for the whole process; every reader and writer shares it.
     */
    val readySubject = b_2.e<Boolean>()
}
