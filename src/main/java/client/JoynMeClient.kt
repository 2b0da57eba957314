package client

import dalradex.UserData

/**
 * The interactivity client as the user requests see it: it is set up with the user's data
 * ([sendUserData]), kept up to date with every change of them ([setUserData]) and torn down with
 * [destroy].
 */
interface JoynMeClient {
    fun isInitialized(): Boolean

    fun setUserData(userData: UserData?)

    suspend fun sendUserData(userData: UserData?)

    fun destroy()
}
