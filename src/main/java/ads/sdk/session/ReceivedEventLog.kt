/*
 * Lazy log text naming the received ad event, built only when invoked.
 */
package ads.sdk.session

import ads4.AdEvent

internal class ReceivedEventLog(
    private val event: AdEvent,
) : () -> String {

    override fun invoke(): String = "Received AdSdk event: $event"
}
