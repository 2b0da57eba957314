/*
 * Wraps a writer of the same type and forwards each call to it unchanged, apart from n0. Values
 * passed to n0 are captured in a map instead of reaching the delegate as written. Builder-style
 * methods return this wrapper, so chained calls keep going through the recorder, and after
 * writing, values holds what was captured.
 */
package app.json

import apollo.api.l1_2
import tb.e_2
import tb.g_2

internal class RecordingJsonWriter(
  wrappedWriter: g_2,
) : g_2 {
  private val delegate: g_2 = wrappedWriter

  /**
   * Filled only by n0, keyed by the delegate's e() result; a repeated key keeps the last value.
   */
  val values: MutableMap<String, l1_2> = mutableMapOf()

  /**
   * Each forwarder uses apply, so it returns this wrapper rather than the delegate's result.
   */
  override fun G(name: String): RecordingJsonWriter = apply {
    delegate
      .G(name)
  }

  override fun f0(value: Int): RecordingJsonWriter = apply {
    delegate
      .f0(value)
  }

  override fun t(value: Long): RecordingJsonWriter = apply {
    delegate
      .t(value)
  }

  override fun v(value: Double): RecordingJsonWriter = apply {
    delegate
      .v(value)
  }

  override fun C(value: Boolean): RecordingJsonWriter = apply {
    delegate
      .C(value)
  }

  override fun I(value: String): RecordingJsonWriter = apply {
    delegate
      .I(value)
  }

  override fun n0(value: l1_2): RecordingJsonWriter {
    // The value is kept under the delegate's current key; the delegate gets R() in its place.
    val name = delegate.e()
    values[name] = value
    delegate.R()
    return this
  }

  override fun q(): RecordingJsonWriter = apply {
    delegate
      .q()
  }

  override fun h(): RecordingJsonWriter = apply {
    delegate
      .h()
  }

  override fun l(): RecordingJsonWriter = apply {
    delegate
      .l()
  }

  override fun r(): RecordingJsonWriter = apply {
    delegate
      .r()
  }

  override fun R(): RecordingJsonWriter = apply {
    delegate
      .R()
  }

  override fun e(): String =
    delegate
      .e()

  override fun W0(value: e_2): RecordingJsonWriter = apply {
    delegate
      .W0(value)
  }

  override fun close() {
    delegate.close()
  }
}
