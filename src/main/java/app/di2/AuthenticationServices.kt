/*
 * Registers the sign-in flow's services as lazy factories on the service locator, each looking its
 * dependencies up by class through the locator it is handed. The CMP settings feed the
 * authentication resources, and those resources feed the intent factory and the registration tabs.
 * The sign-in repository joins an authorization service, the endpoint API and those resources, and
 * the screen factory wraps a view-model factory over that repository.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth.AuthRepository
import app.auth.AuthenticationViewModel
import app.auth.AuthorizationIntentFactoryImpl
import app.auth.DefaultAuthFlowHandleFactory
import app.auth.PendingAuthenticationHolder
import app.auth.RegwallTabs
import app.auth.SsoEndpointsFetcher
import app.auth.flow.AuthenticationResources
import app.auth.flow.ScreenFactory
import app.cmp.CmpDataProvider
import app.cmp.CmpStorage
import app.core2.getStringForEnvironment
import app.coroutines.DispatcherProvider
import de.ixviren.mobile.authentication.internal.MobileAuthenticationApi
import de.ixviren.mobile.cmp.CmpSettingsProvider
import de.ixviren.openid.mobile.AuthorizationService
import de.renmezo.prirodor.R
import device2.BuildInfoProvider
import device2.DeviceNameSupplier
import environment.Environment2
import http.JoynHttpHeaders
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import app.useragent.UserAgentProvider
import preferences.PreferencesProvider
import retrofit2.create
import servicelocator.ServiceLocator
import time.TimeProvider

/**
 * The sign-in screen's services: the screen factory that AuthenticationFragment's view model asks for, its
 * controllers' sign-in repository (the hand-over to the sign-in service, a stand-in: stubs/de/ixviren/openid) and
 * the registration wall's resources (AppModule.provideImageServiceConfig).
 */
internal fun ServiceLocator.registerAuthenticationServices(appContext: Context) {
    registerLazyFactory(CmpSettingsProvider::class.java) { locator ->
        CmpDataProvider(CmpStorage(locator[PreferencesProvider::class.java]))
    }
    registerLazyFactory(AuthenticationResources::class.java) { locator ->
        AppModule.provideImageServiceConfig(locator[Environment2::class.java], appContext, locator[CmpSettingsProvider::class.java])
    }
    registerLazyFactory(PendingAuthenticationHolder::class.java) { PendingAuthenticationHolder() }
    // Each build of this factory makes one AuthorizationService and gives it to both the
    // repository and the intent factory, so the two share it.
    registerLazyFactory(AuthRepository::class.java) { locator ->
        val authorizationService = AuthorizationService(appContext)
        // The same IO dispatcher serves the endpoint fetcher and the repository.
        val ioDispatcher = locator[DispatcherProvider::class.java].ioDispatcher()
        // getStringForEnvironment picks the base URL from four string resources, one each for
        // prod, stage, dev and test; Retrofit then implements MobileAuthenticationApi over the
        // shared OkHttpClient.
        val api = RetrofitFactory.createRetrofit(
            appContext.getStringForEnvironment(
                R.string.auth_endpoint_prod, R.string.auth_endpoint_stage, R.string.auth_endpoint_dev, R.string.auth_endpoint_test,
            ),
            locator[OkHttpClient::class.java],
        ).create<MobileAuthenticationApi>()
        // The DeviceNameSupplier lookup fills three roles: the fetcher's device source, the
        // installation id provider and an argument of the intent factory. authManager is the
        // separate auth.AuthRepository, not the app.auth one registered here.
        AuthRepository(
            authorizationService = authorizationService,
            dataSource = SsoEndpointsFetcher(api, ioDispatcher, locator[DeviceNameSupplier::class.java], BuildInfoProvider().readDeviceBuild()),
            timeProvider = TimeProvider.System,
            installationIdProvider = locator[DeviceNameSupplier::class.java],
            joynHttpHeaders = JoynHttpHeaders(locator[UserAgentProvider::class.java]),
            authRequestBuilder = AuthorizationIntentFactoryImpl(
                authorizationService, locator[DeviceNameSupplier::class.java], locator[AuthenticationResources::class.java],
            ),
            ioDispatcher = ioDispatcher,
            authManager = locator[auth.AuthRepository::class.java],
        )
    }
    // This factory is app.auth's AuthenticationViewModel.Factory, a different class from the
    // authentication.AuthenticationViewModel built below.
    registerLazyFactory(ScreenFactory::class.java) { locator ->
        DefaultAuthFlowHandleFactory(
            AuthenticationViewModel.Factory(
                locator[AuthRepository::class.java],
                locator[PendingAuthenticationHolder::class.java],
                RegwallTabs(locator[AuthenticationResources::class.java]),
                locator[auth.AuthRepository::class.java],
            ),
        )
    }
}

/** The sign-in screen's view model, for the fragment component's view-model factory; null for other classes. */
internal fun ServiceLocator.authenticationViewModel(modelClass: Class<*>, extras: CreationExtras): ViewModel? =
    when (modelClass) {
        // The match is by exact class equality, so a subclass falls to null; each match builds a
        // new instance with a fresh saved-state handle made from the extras.
        authentication.AuthenticationViewModel::class.java ->
            authentication.AuthenticationViewModel(this[ScreenFactory::class.java], extras.createSavedStateHandle())
        else -> null
    }
