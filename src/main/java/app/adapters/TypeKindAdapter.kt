package app.adapters

import app.graphql.TypeKind
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the TypeKind enum (__Type.kind) by its raw value; an unknown value gives UNKNOWN__.
 */
object TypeKindAdapter : a_2<TypeKind> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): TypeKind =
        TypeKind.safeValueOf(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: TypeKind) {
        writer.I(value.getRawValue())
    }
}
