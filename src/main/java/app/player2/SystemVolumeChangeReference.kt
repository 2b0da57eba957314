/*
 * Function object that forwards each Int volume value to the listener's onSystemVolumeChanged.
 */
package app.player2

private class SystemVolumeChangeReference(private val receiver: PlayerListener) :
    Function1<Int, Unit> {
    override fun invoke(volume: Int) = receiver.onSystemVolumeChanged(volume)
}
