package app.dalradex.requests

import app.coroutines.DispatcherProvider
import app.session2.AccountDeletionResponse
import app.session2.NicknameError
import app.session2.OperationResult
import app.session2.Subscription
import app.session2.UserManager
import app.session2.UserState
import auth.AuthData
import auth.AuthRegistration
import auth.AuthRepository
import auth.AuthResult
import auth.LoginMechanism
import auth.SecondDeviceUrls
import client.JoynMeClient
import dalradex.UserData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import userrequests.JoynMeUserRequestsConsumer
import userrequests.PendingRequest
import io.reactivex.Observable

class DalraDexRequestsManagerTest {

    private class FakeClient : JoynMeClient {
        /**
         * Holds the last UserData passed to either setUserData or sendUserData. The tests read its
         * nick and its id.
         */
        var received: UserData? = null
        override fun isInitialized() = true
        override fun setUserData(userData: UserData?) { received = userData }
        override suspend fun sendUserData(userData: UserData?) { received = userData }
        override fun destroy() = Unit
    }

    private class FakeUser(nick: String?) : UserManager {
        /**
         * Tests set this before calling setNickname to choose whether the update succeeds.
         */
        var nicknameResult: OperationResult = OperationResult.Success
        /**
         * Starts as a registered user with the given nickname; null means the user has no nickname
         * yet.
         */
        override val stateFlow = MutableStateFlow<UserState>(registered(nick))
        override fun isInitialized() = true
        override suspend fun updateNickname(nickname: String): OperationResult {
            // Only a successful update changes the state to the new nickname, so after a failure
            // the user still has no nickname.
            if (nicknameResult == OperationResult.Success) stateFlow.value = registered(nickname)
            return nicknameResult
        }
        override fun observeVip(): Flow<Boolean> = emptyFlow()
        override val currentSubscription: Subscription get() = TODO()
        @Deprecated("unused") override fun updateAttributes(): Flow<Unit> = TODO()
        @Deprecated("unused") override fun updateAttributesRx(): Observable<Unit> = TODO()
        override fun observeUpdates(): Flow<Unit> = TODO()
        override fun observeAvailability(): Flow<Boolean> = TODO()
        override fun observeChanges(): Flow<Unit> = TODO()
        override fun observeRefresh(): Flow<Unit> = TODO()
        override suspend fun fetchAccount(): Result<AccountDeletionResponse> = TODO()
        override suspend fun fetchState(): app.result.Result2<out UserState> = TODO()

        /**
         * Builds the registered state; the nickname is the only value that varies.
         */
        private fun registered(nick: String?) = UserState.RegisteredState(
            state = null, hasFreeTrial = false, plusProduct = null, startTabPath = null, accountId = "a",
            email = "user@example.org", isEmailConfirmed = true, profileId = "p", nickName = nick,
            userSubscriptions = emptyList(), avatar = null, hasPlus = false, hasHD = false,
            isAccountDeletionRequested = false, isVip = false,
        )
    }

    private object FakeAuth : AuthRepository {
        /**
         * The tests expect this value to appear as the id of the data sent to the client.
         */
        override val deviceId = "device-1"
        override fun observeAuthData(): StateFlow<AuthData> = TODO()
        override fun observeEvents(): Flow<Unit> = TODO()
        override suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls> = TODO()
        override suspend fun loginWithToken(token: String): Result<AuthResult> = TODO()
        override fun saveRegistration(registration: AuthRegistration, loginMechanism: LoginMechanism) = TODO()
        /**
         * The only auth call given a real answer: it returns a fixed access token.
         */
        override suspend fun fetchAccessToken(): Result<String> = Result.success("token")
        override suspend fun fetchRefreshToken(): Result<String> = TODO()
        override suspend fun revokeSession(): Result<Unit> = TODO()
        override suspend fun clearSession(): Result<Unit> = TODO()
    }

    private object TestDispatchers : DispatcherProvider {
        /**
         * All four dispatchers are Unconfined, so the manager's work runs at once on the calling
         * thread. State changes are therefore done by the time setNickname returns, and the
         * assertions can read state.value directly.
         */
        override fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun defaultDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun immediateDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun nicknameRequestWaitsForANicknameAndKeepsTheRequestAfterAFailedUpdate() = runBlocking {
        val user = FakeUser(nick = null)
        val client = FakeClient()
        val consumer = JoynMeUserRequestsConsumer()
        val manager = DalraDexRequestsManager(client, FakeAuth, user, consumer, TestDispatchers)
        // initialize runs in a child of runBlocking. runBlocking waits for its children, so the
        // cancel at the end lets the test finish if initialize is still running.
        val requests = launch { manager.initialize() }
        var answered = false

        consumer.submit(PendingRequest.NicknameRequest { answered = true })
        // The state starts as null. This waits at most one second for the request to become
        // active.
        withTimeout(1_000) { manager.state.first { it != null } }
        // A user without a nickname cannot be answered yet, so the request waits in Loading.
        assertEquals(UserRequestState.Active.Loading, manager.state.value)

        // A failed update moves the state to Failed with the same error. The callback is not
        // called, and the request stays open for another try.
        user.nicknameResult = OperationResult.Error(NicknameError.ALREADY_TAKEN)
        manager.setNickname("taken")
        assertEquals(UserRequestState.Active.Failed(NicknameError.ALREADY_TAKEN), manager.state.value)
        assertFalse(answered)

        user.nicknameResult = OperationResult.Success
        // A successful update answers the request, clears the state to null, and sends the new
        // nickname with the device id to the client.
        manager.setNickname("free")
        assertTrue(answered)
        assertNull(manager.state.value)
        assertEquals("free", client.received?.user?.nick)
        assertEquals("device-1", client.received?.id)
        requests.cancel()
    }

    @Test
    fun nicknameRequestOfAUserWithANicknameIsAnsweredAtOnce() = runBlocking {
        val client = FakeClient()
        val consumer = JoynMeUserRequestsConsumer()
        val manager = DalraDexRequestsManager(client, FakeAuth, FakeUser(nick = "known"), consumer, TestDispatchers)
        val requests = launch { manager.initialize() }
        var answered = false

        consumer.submit(PendingRequest.NicknameRequest { answered = true })
        // Spins, yielding so the launched coroutines can run, until the callback fires.
        // withTimeout fails the test after one second.
        withTimeout(1_000) { while (!answered) kotlinx.coroutines.yield() }

        // The nickname is already known, so the request ends without a state left behind and the
        // client gets the known nickname.
        assertNull(manager.state.value)
        assertEquals("known", client.received?.user?.nick)
        requests.cancel()
    }
}
