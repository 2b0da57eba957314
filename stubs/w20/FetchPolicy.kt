// Stand-in for the minified fetch-policy names of Apollo's normalized cache (w20.f_2 = FetchPolicy,
// w20.c = the call's fetchPolicy(…)) that LandingPageFetcher sets. The app's Apollo client
// (stubs/apollo/Client.kt) has no normalized cache, so every call already goes to the network:
// NetworkOnly is what it does, and setting it leaves the call as it is.
package w20

import apollo.ApiResult

enum class f_2 { NetworkOnly }

@Suppress("UNUSED_PARAMETER")
fun <D> ApiResult<D>.c(fetchPolicy: f_2): ApiResult<D> = this
