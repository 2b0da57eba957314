/*
 * Contract for starting the ad SDK, with callbacks that default to doing nothing, and for reading
 * its status as a nullable PlayerController.
 */
package app.ads

import ads4.PlayerController

interface AdSdkInitializer {
    fun getInitializationStatus(): PlayerController?

    fun initializeAdSdk(onSuccess: () -> Unit = {}, onFailure: () -> Unit = {})
}
