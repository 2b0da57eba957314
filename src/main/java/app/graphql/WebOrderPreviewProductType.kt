/*
 * Companion holds the "WebOrderPreviewProduct" type descriptor and makes
 * WebOrderPreviewProductQuery objects from the adapters it is given.
 */
package app.graphql

class WebOrderPreviewProductType {
  companion object : pb.o_2<WebOrderPreviewProductQuery> {
    val type: pb.c1_2 = pb.c1_2.a_2("WebOrderPreviewProduct").a()

    override fun a(customScalarAdapters: pb.e0_2):
        WebOrderPreviewProductQuery = WebOrderPreviewProductQuery(customScalarAdapters)
  }
}
