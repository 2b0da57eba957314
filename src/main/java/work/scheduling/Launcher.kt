package work.scheduling

/**
 * Stops the work that a [WorkSpecHolder] token stands for, giving the stop reason.
 */
interface Launcher {

    fun stopWork(token: WorkSpecHolder, reason: Int)
}
