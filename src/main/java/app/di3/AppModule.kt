/*
 * Builds app-wide dependencies from a Context and other inputs: the app's display name and package
 * name, a connectivity state, a stream of connectivity types, an auth device config holding the
 * stored session id, and application properties. The functions are independent of each other,
 * except that provideConnectivityStates observes whatever ConnectivityState it is given, such as
 * the one provideConnectivityState returns.
 */
package app.di3

import android.content.Context
import app.connectivity.ConnectivityObservable
import app.connectivity.ConnectivityState
import app.connectivity.DefaultConnectivityState
import app.connectivity.ReplayConnectivityState
import app.connectivity.model.ConnectivityType
import app.core2.ApplicationProperties
import app.core2.JwtDecoderImpl
import app.prefs.AppPreferences
import app.version.AppVersion
import build.BuildType
import environment.Environment2
import io.reactivex.Observable

internal object AppModule {

    internal fun getAppName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        // labelRes is 0 when the label is not a string resource, so the raw nonLocalizedLabel is
        // used instead; otherwise the resource is resolved through the context.
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

    internal fun getPackageName2(context: Context): String = context.packageName

    /**
     * Returns the JwtDecoderImpl object itself, not a new instance.
     */
    internal fun provideDeviceType(): JwtDecoderImpl = JwtDecoderImpl

    internal fun provideConnectivityState(connectivityObservable: ConnectivityObservable): ConnectivityState {

        val connectivityState = DefaultConnectivityState(connectivityObservable)
        // Callers receive the ReplayConnectivityState wrapper, never the DefaultConnectivityState
        // it wraps.
        return ReplayConnectivityState(connectivityState)
    }

    internal fun provideConnectivityStates(connectivityState: ConnectivityState): Observable<ConnectivityType> {
        return connectivityState.observe()
    }

    internal fun provideDeviceInfo(devicePreferences: AppPreferences): auth.AuthDevicePreferencesConfig {

        val sessionId = devicePreferences.getSessionId()

        return auth.AuthDevicePreferencesConfig(sessionId)
    }

    internal fun provideAppConfig(
        context: Context,
        environment: Environment2,
        appVersion: AppVersion,
        appBuildType: BuildType
    ): ApplicationProperties {
        val packageName = context.packageName
        return ApplicationProperties(appBuildType, appVersion, packageName,
            environment
        )
    }

}
