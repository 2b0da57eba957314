/*
 * Maps Branding.Name to and from an object holding one field, name. The read loop stores the value
 * on index 0 and stops on anything else.
 */
package adapter

object NameAdapter3 : pb.a_2<Branding.Name> {
    private val responseNames = listOf<String>(
        "name",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Branding.Name {
        var name: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> name = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Branding.Name(
          name = name ?: pb.f_2.a(reader, "name")
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: Branding.Name
    ) {
        // Output carries only name, matching the single entry in responseNames.
        writer.G("name")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.name)
    }
}
