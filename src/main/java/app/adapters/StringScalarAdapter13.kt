package app.adapters

import app.graphql.SetNicknameErrorCode
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * Reads and writes the SetNicknameErrorCode enum (SetNicknameOutput.error) by its raw value; an unknown value gives UNKNOWN__.
 */
object StringScalarAdapter13 : a_2<SetNicknameErrorCode> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SetNicknameErrorCode =
        SetNicknameErrorCode.fromRawValue(reader.H()!!)

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SetNicknameErrorCode) {
        writer.I(value.rawValue)
    }
}
