package app.dalradex.requests

import app.session2.NicknameError

/**
 * What the UI shows of the request that DalraDex made for the user. Idle means the request waits
 * for a login; Active covers an open nickname request.
 */
sealed interface UserRequestState {

    data object Idle : UserRequestState

    sealed interface Active : UserRequestState {
        /** Waiting for the user to enter a nickname. */
        data object Loading : Active

        /** The entered nickname is being saved. */
        data object Updating : Active

        /** Saving the nickname failed for the given reason. */
        data class Failed(val errorType: NicknameError) : Active
    }
}
