/*
 * Picks a ViewModelFactory for a BlockSpec, and may return null instead.
 */
package app.page

fun interface ViewModelFactoryProvider {
    fun factoryFor(spec: BlockSpec): ViewModelFactory?
}
