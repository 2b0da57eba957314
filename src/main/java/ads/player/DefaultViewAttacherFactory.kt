/*
 * Default factory that returns a fresh PlayerViewAttacher on every create call.
 */
package ads.player

internal class DefaultViewAttacherFactory : ViewAttacherFactory {
    override fun create(): PlayerViewAttacher {
        return PlayerViewAttacher()
    }
}
