package util

/**
 * A service that a ServiceLocator starts and stops together with itself.
 */
interface AdSessionEventListener {
    fun start()
    fun stop()
}
