// Stand-in for the minified request helper network.request.setFlag that the app's call extensions
// import: sets on the call (apollo.ApiResult) whether Apollo may batch it with others.
package network.request

import apollo.ApiResult

fun <D> ApiResult<D>.setFlag(flag: Boolean): ApiResult<D> = apply { call.canBeBatched(flag) }
