/*
 * Fixed diagnostic texts for player failures; objects carry constant text, and classes build
 * theirs from their argument, e.g. UnhandledCoroutineError("init") gives "Unhandled coroutine
 * exception in init".
 */
package errors2

sealed class PlayerError2(val message: String) {
    object UnknownError : PlayerError2("Unknown ExoPlayer error")
    object RendererError : PlayerError2("ExoPlayer renderer error")
    object SourceError : PlayerError2("ExoPlayer source error")
    class MissingPayload(name: String) : PlayerError2("Missing or invalid JS payload: $name")
    object NoSupportedProtocolError : PlayerError2("No suitable streaming protocol found in sources")
    class PrivoTixError(private val errorString: String?) : PlayerError2("PrivoTix error cannot be parsed: $errorString")
    class UnhandledCoroutineError(where: String) : PlayerError2("Unhandled coroutine exception in $where")
}
