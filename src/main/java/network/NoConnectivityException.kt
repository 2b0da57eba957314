package network

import java.io.IOException

/** The device is offline, so the request was not made. */
class NoConnectivityException : IOException("No connectivity")
