/*
 * Keeps one ResumeLane descriptor, built once by a chain on c1_2.a_2 that adds a list holding
 * BlockSelections.blockType. Every read of type returns that same instance, and a creates a
 * ResumeLaneBuilder from the given adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2
import kotlin.collections.listOf

class ResumeLaneType {
  public companion object Factory : o_2<ResumeLaneBuilder> {
    private val firstArgument: t_2 = t_2.a_2("first").a()

    private val offsetArgument: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArgument: t_2 = t_2.a_2("includeUpcoming").a()

    private val compiledType: c1_2 = c1_2.a_2("ResumeLane").b(listOf(
      BlockSelections.blockType
    )).a()

    public val type: c1_2
      get() = Factory.compiledType

    public override fun a(customScalarAdapters: e0_2) = ResumeLaneBuilder(customScalarAdapters)
  }
}
