/*
 * Adapts java.io files, streams and sockets to Sink and Source, adds buffering wrappers, and
 * supplies small file-system and error helpers. File variants open a stream and delegate to the
 * stream variants. Socket variants also wrap the stream in a SocketTimeout built from the same
 * socket.
 */
package okio

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket

@Throws(FileNotFoundException::class)
fun File.appendingSink(): Sink = FileOutputStream(this, true).sink()

@JvmOverloads
@Throws(FileNotFoundException::class)
fun File.sink(append: Boolean = false): Sink = FileOutputStream(this, append).sink()

@Throws(FileNotFoundException::class)
fun File.source(): Source = FileInputStream(this).source()

fun OutputStream.sink(): Sink = OutputStreamSink(this, Timeout())

fun InputStream.source(): Source = InputStreamSource(this, Timeout())

@Throws(IOException::class)
fun Socket.sink(): Sink {
  val socketTimeout = SocketTimeout(this)
  val sink = getOutputStream().sink()
  return socketTimeout.sink(sink)
}

@Throws(IOException::class)
fun Socket.source(): Source {
  val socketTimeout = SocketTimeout(this)
  val source = getInputStream().source()
  return socketTimeout.source(source)
}

/**
 * Returns a new source that buffers reads from a source.
 */
fun Source.buffer(): BufferedSource = RealBufferedSource(this)

/**
 * Returns a new sink that buffers writes to a sink.
 */
fun Sink.buffer(): BufferedSink = RealBufferedSink(this)

@Suppress("NOTHING_TO_INLINE")
inline fun AssertionError.isAssertionError(): Boolean = message?.contains("getsockname failed") ?: false

@Throws(IOException::class)
fun FileSystem.withPath(path: Path): FileSystem = (path.toFileSystemOrNull()?.let { if (it is NioSystemFileSystem) null else it} ?: JvmFileSystem(path))

@JvmName("blackhole")
fun blackholeSink(): Sink {
  return BlackholeSink()
}
