/*
 * Builds a PageViewModel of any content type from one BlockSpec.
 */
package app.page

interface ViewModelFactory {
    fun createViewModel(spec: BlockSpec): PageViewModel<*>
}
