/*
 * Single-method contract that opens a screen from one typed OpenerArgs subclass.
 */
package app.legacy.navigation

interface NavigationOpener<T : OpenerArgs> {
    fun open(params: T)
}
