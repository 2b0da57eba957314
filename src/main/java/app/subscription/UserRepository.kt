/*
 * Runs the account GraphQL operations through ApolloExecutor: loading the current user, deleting
 * the account and setting a nickname. Each operation pairs a request builder, which marks the call
 * as requiring authentication, with a transform that turns response data into a domain value. The
 * delete and user transforms throw when a required field is null. loadUser chooses between an
 * anonymous-state query and a full profile query depending on whether the auth data holds a
 * registered token. deleteAccount and updateNickname convert the executor's Result2 into a Kotlin
 * Result, while loadUser returns Result2 directly.
 */
package app.subscription

import apollo.ApiResult
import apollo.ApolloClient as GraphQLClient
import app.graphql.SetNicknameInput
import app.graphql.operations.AccountDeletionMutation
import app.graphql.operations.GetUserProfileQuery
import app.graphql.operations.GetUserStateQuery
import app.graphql.operations.SetNicknameMutation
import app.session2.AccountDeletionResponse
import app.session2.UserState
import auth.AuthRepository
import de.ixviren.domain.user.UserNotFoundError
import de.ixviren.foundation.result.JoynError
import de.ixviren.networking.joynerror.NetworkingJoynError
import network.apollo.ApolloExecutor
import network.apollo.requireAuthentication
import results.Result2
import results.toKotlinResult

class UserRepository(
    private val client: ApolloExecutor,
    private val userMapper: PlusProductSessionMapper,
    private val authManager: AuthRepository,
    private val configArgs: SubscriptionConfigArgs,
) {

    /**
     * Any failure carried by the executor's Result2 comes out as a failed Kotlin Result after
     * toKotlinResult.
     */
    suspend fun deleteAccount(): Result<AccountDeletionResponse> {
        return client
            .execute(
                call = { buildDeleteAccountRequest(it) },
                transform = this@UserRepository::mapDeleteAccountResponse,
            )
            .toKotlinResult()
    }

    private fun mapDeleteAccountResponse(
        scope: ApolloExecutor.CollectionTransform<*, *>,
        data: AccountDeletionMutation.Data,
    ): AccountDeletionResponse {
        // error() throws IllegalStateException when the mutation response has no
        // requestAccountDeletion object.
        val requestAccountDeletion =
            data.requestAccountDeletion
                ?: error("error deleting account, response missing")
        return requestAccountDeletion.run {
            AccountDeletionResponse(
                requested = requested,
                timestamp = timestamp,
            )
        }
    }

    private fun buildDeleteAccountRequest(
        apolloClient: GraphQLClient,
    ): ApiResult<AccountDeletionMutation.Data> {
        val request = AccountDeletionMutation()

        return apolloClient.mutation(request).requireAuthentication()
    }

    /**
     * Path for users without a registered token. The query is scoped by store and app from
     * configArgs, and its me field is mapped through toAccountInfo into an anonymous state.
     */
    private suspend fun fetchUserFromServer(): Result2<UserState.AnonymousState> {
        return client.execute(
            call = { buildUserRequest(it) },
            transform = this::mapUserResponse,
        )
    }

    private fun buildUserRequest(
        apolloClient: GraphQLClient,
    ): ApiResult<GetUserStateQuery.Data> {
        val request =
            GetUserStateQuery(
                store = configArgs.store,
                app = configArgs.app,
            )
        return apolloClient.query(request).requireAuthentication()
    }

    private fun mapUserResponse(
        scope: ApolloExecutor.CollectionTransform<*, *>,
        data: GetUserStateQuery.Data,
    ): UserState.AnonymousState {
        val session =
            data.me?.let(userMapper::toAccountInfo)
                ?: error("Missing user data")
        return session
    }

    /**
     * Wraps the executor result so that a "not found" response becomes a UserNotFoundError, which
     * callers can tell apart from other failures.
     */
    private suspend fun fetchUserDetails(): Result2<UserState.RegisteredState> {
        val userIdResult: Result2<UserState.RegisteredState> =
            client.execute(
                call = { buildUserDetailsRequest(it) },
                transform = this@UserRepository::mapUserDetailsResponse,
            )

        val joynError = userIdResult.error
        if (joynError != null) {
            // A response error whose metadata reports "not found" means the user no longer exists
            if (joynError is NetworkingJoynError.ResponseError) {
                // The match ignores case and only needs to appear within a message. A metadata
                // message such as "User Not Found" therefore matches, while a ResponseError
                // without such a message keeps its original error.
                val isUserNotFound = joynError.metadata.any { it.message.contains("not found", ignoreCase = true) }
                if (isUserNotFound) {
                    return Result2.failure(UserNotFoundError(joynError.cause))
                }
            }
            // Every other error is passed on unchanged inside a new failure.
            return Result2.failure(joynError)
        }

        // No error was set, so the successful result is returned as it came from the executor.
        return userIdResult
    }

    private fun buildUserDetailsRequest(
        apolloClient: GraphQLClient,
    ): ApiResult<GetUserProfileQuery.Data> {
        val request =
            GetUserProfileQuery(
                store = configArgs.store,
                app = configArgs.app,
            )
        return apolloClient.query(request).requireAuthentication()
    }

    private fun mapUserDetailsResponse(
        scope: ApolloExecutor.CollectionTransform<*, *>,
        data: GetUserProfileQuery.Data,
    ): UserState.RegisteredState {
        val session =
            data.me?.let { userMapper.toUserState(it) }
                ?: error("Missing user data")
        return session
    }

    suspend fun loadUser(): Result2<out UserState> {
        // A null, empty or whitespace-only deviceId returns EmptyContent at once, without any
        // network call.
        if (authManager.deviceId.isNullOrBlank()) {
            return Result2.failure(JoynError.EmptyContent(IllegalStateException("No access token available")))
        }
        // Reads the auth data's current value once, so a token change after this point does not
        // affect which query this call runs.
        val hasRegisteredTokens = authManager.observeAuthData().value.hasRegisteredToken
        return if (hasRegisteredTokens) {
            fetchUserDetails()
        } else {
            fetchUserFromServer()
        }
    }

    /**
     * The nickname is passed into SetNicknameInput as given, with no trimming or validation here.
     */
    suspend fun updateNickname(nickname: String): Result<SetNicknameMutation.SetNickname> {
        return client
            .execute(
                call = { buildNicknameRequest(nickname, it) },
                transform = this@UserRepository::mapNicknameResponse,
            )
            .toKotlinResult()
    }

    private fun buildNicknameRequest(
        nickname: String,
        apolloClient: GraphQLClient,
    ): ApiResult<SetNicknameMutation.Data> {
        val input = SetNicknameInput(nickname = nickname)
        val request = SetNicknameMutation(input)
        return apolloClient.mutation(request).requireAuthentication()
    }

    private fun mapNicknameResponse(
        scope: ApolloExecutor.CollectionTransform<*, *>,
        data: SetNicknameMutation.Data,
    ): SetNicknameMutation.SetNickname {
        // Returned as is; unlike the other transforms, this one has no null check and no error()
        // call.
        return data.setNickname
    }
}
