package app.di2

import android.content.Context
import de.ixviren.openid.mobile.AuthorizationService

/**
 * The OpenID client binding that OpenIdProvider forwards to: one sign-in client per call, built as
 * AuthenticationServices builds the app's.
 */
class OpenIdModule {
    fun provideOpenIdClient(context: Context): AuthorizationService = AuthorizationService(context)
}
