/*
 * The two JS error categories used to tag a JsErrorException.
 */
package app.errors4

@Suppress("EnumNaming")
internal enum class JsErrorType2 {
    JS_PLAYER_DESTROYED_ERROR,
    JS_API_ERROR
}
