/*
 * Forwards writes, flushes and closes to a delegate, catching each IOException, marking failure
 * and handing it to onException instead of throwing; later writes discard their bytes, while flush
 * and close still try the delegate.
 */
package diskcache

import java.io.IOException

import okio.Buffer
import okio.Sink
import okio.Timeout

class FaultHidingSink(
    private val delegate: Sink,
    private val onException: (IOException) -> Unit
) : Sink {

    private var failed: Boolean = false

    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping drains source: with byteCount 100, 100 bytes leave the caller's buffer
            // unsent.
            source.skip(byteCount)
            return
        }
        try {
            delegate.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }
}
