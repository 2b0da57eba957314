// Stand-in: the minified Apollo runtime's compiled type under the name apollo.api.FullscreenCoordinator,
// which the named type apollo.api.ErrorReporter (apollo/api/ErrorReporter.kt) extends: namedType() is the
// named type a type stands for (a named type is its own).
package apollo.api

abstract class FullscreenCoordinator {
    abstract fun namedType(): FullscreenCoordinator
}
