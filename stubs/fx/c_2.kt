// Stand-in for Hilt's GeneratedComponentManagerHolder (minified fx.c_2): an injected Android class that
// owns the manager of its generated component.
package fx

interface c_2 : b_2<Any> {
    fun componentManager(): b_2<*>
}
