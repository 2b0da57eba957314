package network

import java.io.IOException

/**
 * A request failed because the device has no usable network.
 */
class NetworkUnavailableException : IOException("No network available")
