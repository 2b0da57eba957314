/*
 * Builds an AudioStreamMap from whatever b() returns when a() is called, with "AudioStream" passed
 * to c() during construction and one property reference for url.
 */
package app.graphql

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.e0_2

class AudioStreamBuilder(customScalarAdapters: e0_2) :
  a1_2<AudioStreamMap>(customScalarAdapters) {
  private val url: Map<String, Any?> = b()

  init {
    c("AudioStream")
  }

  override fun a(): AudioStreamMap = AudioStreamMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(AudioStreamBuilder::class.java,
        "url", "getUrl()Ljava/lang/String;", 0)))
  }
}
