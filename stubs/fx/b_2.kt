// Stand-in for Hilt's GeneratedComponentManager (minified fx.b_2): something that hands out a generated
// component. Hilt's own interface lives in hilt-core, which is not on the class path.
package fx

interface b_2<T> {
    fun generatedComponent(): T
}
