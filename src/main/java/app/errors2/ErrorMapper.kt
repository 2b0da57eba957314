/*
 * Converts an ErrorState into a user-data request for the client, or null for UnknownError.
 */
package app.errors2

import app.dalradex.DalraDexClient as MeClient
import feedback2.ErrorState

object ErrorMapper {
    /**
     * Each required-data error passes its retryCallback into the request unchanged.
     */
    fun mapError(error: ErrorState): MeClient.UserDataRequest? = when(error){
        is ErrorState.UnknownError -> null
        is ErrorState.UserNameRequiredError -> MeClient.UserDataRequest(MeClient.UserDataRequestType.UserNameRequired, error.retryCallback)
        is ErrorState.UserTokenRequiredError -> MeClient.UserDataRequest(MeClient.UserDataRequestType.UserTokenRequired, error.retryCallback)
    }
}
