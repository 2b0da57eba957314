/*
 * Holds the SSO redirect scheme and host, the image service URL, and a function that yields query
 * parameters only when called.
 */
package app.auth.flow

data class AuthenticationResources(
    val ssoRedirectScheme: String,
    val ssoRedirectHost: String,
    val imageServiceUrl: String,
    val queryParamsProvider: () -> Map<String, String>,
) {

    /**
     * The provider is printed as a function object and is not invoked here.
     */
    override fun toString(): String {
        return "AuthenticationResources(" +
            "ssoRedirectScheme=$ssoRedirectScheme, " +
            "ssoRedirectHost=$ssoRedirectHost, " +
            "imageServiceUrl=$imageServiceUrl, " +
            "queryParamsProvider=$queryParamsProvider" +
            ")"
    }
}
