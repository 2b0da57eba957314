/*
 * A sealed, named `FullscreenCoordinator` whose `namedType` is itself.
 */
package apollo.api

sealed class ErrorReporter(val name: String) : FullscreenCoordinator() {

    override fun namedType() = this

}
