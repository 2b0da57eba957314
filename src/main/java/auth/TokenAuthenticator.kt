/*
 * Marks the OkHttp Authenticator that AuthModule exposes from TokenAuthenticatorImpl.
 */
package auth

import okhttp3.Authenticator

interface TokenAuthenticator : Authenticator
