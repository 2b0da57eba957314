/*
 * A closeable handle exposing its current span, used as CallerStack's per-thread fallback.
 */
package tracing.scope;

import ip0.Scope;

import java.io.Closeable;

interface CloseableScope extends Closeable {

  Scope currentSpan();

}
