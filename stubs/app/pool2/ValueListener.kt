// Stand-in for app.pool2.ValueListener, AndroidX Core's value callback under another name (what the
// configuration and trim-memory listener registries take): it is androidx.core.util.Consumer.
package app.pool2

typealias ValueListener<T> = androidx.core.util.Consumer<T>
