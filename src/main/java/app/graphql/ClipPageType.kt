/*
 * Companion holds the "ClipPage" type descriptor, which is linked to PageType2's type, and makes
 * ClipPageQuery objects from the adapters.
 */
package app.graphql

class ClipPageType {
  companion object : pb.o_2<ClipPageQuery> {
    val type: pb.c1_2 = pb.c1_2.a_2("ClipPage").b(listOf(
        PageType2.type)).a()

    override fun a(customScalarAdapters: pb.e0_2): ClipPageQuery
        = ClipPageQuery(customScalarAdapters)
  }
}
