/*
 * A transformer that also takes input values through accept and exposes its output as a value
 * source.
 */
package app.rx

import io.reactivex.ObservableTransformer

interface SinkTransformer<Upstream, Downstream> : ObservableTransformer<Upstream, Downstream>, ValueSource<Downstream> {
    fun accept(t: Upstream)
}
