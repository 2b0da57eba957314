package app.graphql

/** The input of the setNickname mutation: the new nickname of the active profile. */
data class SetNicknameInput(val nickname: String)
