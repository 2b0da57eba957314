/*
 * Wraps the EVE SDK in one process-wide client. The companion's create refuses a second instance.
 * initialize builds an EveClientConfig from a JWT of the user data and suspends on the IO
 * dispatcher until EveClient.setup reports back, and only success sets the initialized flag.
 * userData is shared state: initialize and updateUserData replace it, and hasUserName and
 * checkVotingAccess read it. Errors go from dispatchError through ErrorMapper into the replaceable
 * errorHandler, and a successful initialize must come before updateUserData can change the EVE
 * token.
 */
package app.dalradex

import android.content.Context
import app.auth.jwt.JwtTokenUtil
import app.errors2.ErrorMapper
import app.interactions.Voting
import logging.Logger
import app.theme.TokensBuilder
import client.JoynMeClient
import dalradex.UserData
import app.ui.screens.ScreenRepositoryFactory
import de.ixviren.interactivity.eve.EveClient
import de.ixviren.interactivity.eve.EveClientConfig
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import de.ixviren.interactivity.rubik.tokens.Tokens
import feedback2.ErrorState
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class DalraDexClient private constructor(
    private val config: DalraDexConfig,
    context: Context,
) : JoynMeClient {
    /**
     * Holds the application context instead of the passed one, because the instance stays
     * referenced from the companion.
     */
    private val appContext = context.applicationContext

    /**
     * Starts from config.initialUserData until initialize or updateUserData replaces it.
     */
    private var userData = config.initialUserData

    val tokens: Tokens by lazy { createDarkTokens() }
    val interactionService: ScreenRepositoryFactory by lazy { createInteractionService() }

    /**
     * Set true only by a successful setup callback and cleared by destroy; while true, initialize
     * returns at once.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Receives requests mapped by dispatchError and the login request from checkVotingAccess; the
     * default drops them.
     */
    var errorHandler: (UserDataRequest) -> Unit = { /* Ignore by default */ }

    /**
     * Checks whether EVE SDK is initialized or not
     *
     * @return [Boolean] true if EVE SDK is initialized
     */
    override fun isInitialized() = initialized.get()

    fun hideEve() {
        if (EveClient.isInitialized) {
            EveClient.becomesInvisible()
        }
    }

    fun showEve() {
        if (EveClient.isInitialized) {
            EveClient.becomesVisible()
        }
    }

    /**
     * Clears the flag and resets EveClient but keeps the companion instance, so create still
     * throws afterwards while initialize can run again on this object.
     */
    override fun destroy() {
        Logger.tag("EveClient").debug("Destroying DalraDexClient, but not nullifying the instance")
        initialized.set(false)

        EveClient.reset()
    }

    fun dispatchError(error: ErrorState) {
        // A null mapping is only logged and never reaches errorHandler.
        ErrorMapper.mapError(error)?.also(errorHandler) ?: run {
            Logger.error("Unknown error caught ${error.message}")
        }
    }

    suspend fun initialize(userData: UserData?) {
        Logger.tag("EveClient").info("Initializing a new DalraDexClient")
        // When already initialized, the passed userData is not stored either.
        if (initialized.get()) {
            Logger.tag("EveClient").info("DalraDexClient was already setup, so skipping the initialization process.")
            return
        }
        this.userData = userData
        val apiKeys = ApiKeys.getInstance()
        withContext(Dispatchers.IO) {
            // Resumes with true on success or throws an Exception wrapping setupResult.exception,
            // so a failed setup surfaces to the caller of initialize.
            suspendCancellableCoroutine<Boolean> { continuation ->
                EveClient.debug = (config.environment == Environment.INTEGRATION)
                DesignSystem.get()
                val defaultConfig = EveClientConfig(
                    JwtTokenUtil.createJwt(userData),
                    config.environment.eveUrl,
                    apiKeys.getKeyForConfig(config),
                    apiKeys.getDefaultKey()
                )

                EveClient.setup(appContext, defaultConfig, { setupResult ->
                    if (setupResult.success) {
                        Logger.tag("EveClient").debug("EveClient initialised successfully!")
                        initialized.set(true)
                        continuation.resume(true)
                    } else {
                        Logger.tag("EveClient").e(setupResult.exception, "EveClient initialization failed!")
                        continuation.resumeWithException(Exception(setupResult.exception))
                    }

                    // Debug is set again after either outcome, but only for INTEGRATION.
                    if (config.environment == Environment.INTEGRATION) {
                        EveClient.debug = true
                    }
                })
            }
        }
    }

    /**
     * Checks the user id, not the nick.
     */
    fun hasUserName() = !userData?.id.isNullOrBlank()

    fun checkVotingAccess(
        voting: Voting,
        openInteraction: () -> Unit
    ) {
        // A null or false result skips every check and opens the interaction directly.
        if (voting.entryPoint.isUserNameRequired() == true) {
            when {
                // A non-blank nick falls through to openInteraction below.
                !userData?.user?.nick.isNullOrBlank() -> {
                    // noop
                }
                // An id without a nick raises the error, passing openInteraction as its
                // callback.
                hasUserName() -> {
                    dispatchError(ErrorState.UserNameRequiredError("username required", openInteraction))
                    return
                }
                else -> {
                    // With no id at all, login is requested; its retry raises
                    // UserNameRequiredError instead of opening the interaction.
                    errorHandler(UserDataRequest(UserDataRequestType.UserLoginRequired) {
                        reportUsernameRequired(openInteraction)
                    })
                    return
                }
            }
        }
        openInteraction()
    }

    fun updateUserData(userData: UserData?) {
        this.userData = userData

        // Before setup succeeds, only the stored userData changes and no token is sent.
        if (isInitialized() && EveClient.isInitialized) {
            when(hasUserName()) {
                // A non-blank id rebuilds the token from the new userData.
                true -> EveClient.updateMiraToken(JwtTokenUtil.createJwt(userData)!!)
                // A blank or missing id clears the token.
                false -> EveClient.updateMiraToken(null)
            }
        }
    }

    override fun setUserData(userData: UserData?) = updateUserData(userData)

    /**
     * Once initialized, this call changes nothing, because initialize returns early.
     */
    override suspend fun sendUserData(userData: UserData?) = initialize(userData)

    private fun reportUsernameRequired(callback: () -> Unit) {
        dispatchError(ErrorState.UserNameRequiredError("username required", callback))
    }

    private fun createDarkTokens() =
        TokensBuilder().build(TokensBuilder.ThemeMode.DARK)

    private fun createInteractionService(): ScreenRepositoryFactory =
        ScreenRepositoryFactory(config)


    /**
     * retryCallback may be null; checkVotingAccess always supplies one.
     */
    data class UserDataRequest(val type: UserDataRequestType, val retryCallback: (() -> Unit)?)

    sealed class UserDataRequestType {
        data object UserTokenRequired : UserDataRequestType()
        data object UserNameRequired : UserDataRequestType()
        data object UserLoginRequired : UserDataRequestType()
    }

    companion object Instances {
        private var instance: DalraDexClient? = null

        @Synchronized
        fun create(config: DalraDexConfig, context: Context): DalraDexClient {
            // Throws for any existing instance, including one already destroyed.
            if(getInstance() != null) {
                throw IllegalStateException("DalraDex SDK is already initialized! Don't create it multiple times.")
            }
            return DalraDexClient(config, context).also {
                instance = it
            }
        }
        fun getInstance(): DalraDexClient? {
            return instance
        }
    }
}
