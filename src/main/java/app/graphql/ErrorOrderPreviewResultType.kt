/*
 * Companion holds the "ErrorOrderPreviewResult" type descriptor and makes
 * ErrorOrderPreviewResultQuery objects from the adapters it is given.
 */
package app.graphql

class ErrorOrderPreviewResultType {
  companion object : pb.o_2<ErrorOrderPreviewResultQuery> {
    val type: pb.c1_2 = pb.c1_2.a_2("ErrorOrderPreviewResult")
        .a()

    override fun a(customScalarAdapters: pb.e0_2):
        ErrorOrderPreviewResultQuery = ErrorOrderPreviewResultQuery(customScalarAdapters)
  }
}
