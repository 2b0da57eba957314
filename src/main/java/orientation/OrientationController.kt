/*
 * Reads and sets screen orientation, and derives isLandscape from whatever getValue reports.
 */
package orientation

interface OrientationController {

    fun setValue(value: ScreenOrientation)

    fun getValue(): ScreenOrientation

    fun isLandscape(): Boolean {
        return getValue() == ScreenOrientation.LANDSCAPE
    }
}
