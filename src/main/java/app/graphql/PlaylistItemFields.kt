/*
 * Declares the PlaylistItem object's asset, playlistId and watched fields, each as a map taken
 * from b(). Then a() wraps b()'s result in ReadOnlyFieldMap2.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

public class PlaylistItemFields(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap2>(customScalarAdapters) {
  private val assetValues: MutableMap<String, Any?> = b()

  private val playlistIdValues: MutableMap<String, Any?> = b()

  private val watchedValues: MutableMap<String, Any?> = b()

  init {
    c("PlaylistItem")
  }

  public override fun a(): ReadOnlyFieldMap2 = ReadOnlyFieldMap2(b())
}
