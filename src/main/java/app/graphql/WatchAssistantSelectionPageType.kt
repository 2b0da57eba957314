/*
 * Pairs a type descriptor named WatchAssistantSelectionPage with a factory that builds
 * WatchAssistantSelectionPageQuery.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class WatchAssistantSelectionPageType {
  public companion object : o_2<WatchAssistantSelectionPageQuery> {
    /**
     * Passes a list holding PageType2.type to b() before finishing with a().
     */
    public val type: c1_2 = c1_2.a_2(
      "WatchAssistantSelectionPage",
    ).b(
      listOf(
          PageType2.type,
        ),
    ).a()

    override fun a(customScalarAdapters: e0_2): WatchAssistantSelectionPageQuery =
        WatchAssistantSelectionPageQuery(customScalarAdapters)
  }
}
