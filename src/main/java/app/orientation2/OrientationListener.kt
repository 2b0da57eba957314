/*
 * OrientationSensor calls this with Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
 */
package app.orientation2

interface OrientationListener {
    fun onOrientationChanged(orientation: Int)
}
