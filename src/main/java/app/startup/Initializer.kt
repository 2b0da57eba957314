/*
 * Single-method startup hook; AppStartupInitializer runs one before third-party library setup.
 */
package app.startup

interface Initializer {

    fun initialize()
}
