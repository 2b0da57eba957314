package core

/** The signed-in user's token for the JS player: the stored one, or a refreshed one. */
interface UserTokenProvider {
    suspend fun fetchUserToken(): String

    suspend fun refreshUserToken(): String
}
