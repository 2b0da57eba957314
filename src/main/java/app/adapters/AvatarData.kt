package app.adapters

import app.graphql.SetNicknameInput
import apollo.api.a_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/** Writes the setNickname mutation's input object, SetNicknameInput, as its one field nickname. */
object AvatarData : a_2<SetNicknameInput> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SetNicknameInput =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SetNicknameInput) {
    writer.G("nickname")
    writer.I(value.nickname)
  }
}
