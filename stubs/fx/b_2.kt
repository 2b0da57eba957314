// Stand-in for Hilt's GeneratedComponentManager (minified fx.b_2): something that hands out a generated
// component.
package fx

interface b_2<T> {
    fun generatedComponent(): T
}
