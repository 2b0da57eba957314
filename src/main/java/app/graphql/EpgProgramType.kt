/*
 * Builds one descriptor named EpgProgram from seven other types' descriptors, once, when the
 * companion is initialized. Every read of type returns that same instance, and a creates an
 * EpgProgram from the adapters it is given.
 */
package app.graphql

import apollo.api.e0_2
import apollo.api.k1_2
import apollo.api.o_2

class EpgProgramType {
  public companion object Factory : o_2<EpgProgram> {
    private val compiledType: k1_2 = k1_2(
      "EpgProgram",
      EpgEntryType.type,
      MovieType.getType(),
      EpisodeType.episodeType,
      CompilationItemType.type,
      SportsMatchType.type,
      ExtraSelections.type,
      ClipType.type
    )

    public val type: k1_2
      get() = Factory.compiledType

    public override fun a(customScalarAdapters: e0_2) = EpgProgram(customScalarAdapters)
  }
}
