package orientation

/**
 * Asks the hosting activity for a screen orientation; null lets the implementation pick its default.
 */
interface OrientationRequestListener {
    fun requestOrientation(request: RequestedOrientation? = null)
}
