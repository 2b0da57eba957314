package network

import apollo.ApiResult

/**
 * The fetch policy of a query call (EpgRepository asks for the network with true). The app's Apollo
 * client keeps no normalized cache, so the network answers every call whichever policy is asked
 * for, and the call is handed back as it is.
 */
fun <D> ApiResult<D>.withFetchPolicy(networkOnly: Boolean): ApiResult<D> = this
