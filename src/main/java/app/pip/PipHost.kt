/*
 * PipControllerImpl calls onPipPrepare on such an activity after leaving PiP while it is still
 * started.
 */
package app.pip

interface PipHost : PipController {
    fun onPipPrepare()
}
