package app.tracking10

/**
 * The app token that identifies this app to the Adjust SDK.
 */
class AdjustToken(private val value: String) {

    fun token(): String = value
}
