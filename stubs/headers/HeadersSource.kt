// Stand-in for the OpenID sign-in library's header source (headers.HeadersSource), which AuthRepository hands to
// the code exchange of stubs/de/ixviren/openid/mobile/AuthorizationService.kt.
package headers

interface HeadersSource {
    fun getHeaders(clientId: String): Map<String, String>

    fun getParameters(clientId: String): Map<String, String>
}
