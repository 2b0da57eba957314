/*
 * Reads and writes SportsMatchFragment.Video, imported as Node: a __typename string plus a video
 * fragment taken from the same JSON object. fromJson collects __typename, rewinds, then lets
 * VideoStreamAdapter parse the object again. toJson writes __typename and has that adapter add its
 * fields alongside it.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Video as Node

object TypenameAdapter : pb.a_2<Node> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Node {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rewind so the fragment adapter reads the same object
        reader.z()
        val videoFragment = VideoStreamAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename reaches pb.f_2.a only after VideoStreamAdapter has already read the
        // object.
        return Node(
            typename = typename ?: pb.f_2.a(reader, "__typename"),
            videoFragment = videoFragment,
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Node) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        VideoStreamAdapter.toJson(writer, customScalarAdapters, value.videoFragment)
    }
}
