/*
 * Companion keeps a value built from "WebOrderPreviewFreeTrial" and makes a new
 * WebOrderPreviewFreeTrialBuilder on every call.
 */
package app.graphql

class WebOrderPreviewFreeTrialSelections {
    companion object : pb.o_2<WebOrderPreviewFreeTrialBuilder> {
        val type: pb.c1_2 = pb.c1_2.a_2("WebOrderPreviewFreeTrial").a()

        override fun a(customScalarAdapters: pb.e0_2): `WebOrderPreviewFreeTrialBuilder` = WebOrderPreviewFreeTrialBuilder(customScalarAdapters)
    }
}
