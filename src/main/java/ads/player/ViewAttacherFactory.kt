/*
 * Creates PlayerViewAttacher instances; DefaultViewAttacherFactory returns a new one on each call.
 */
package ads.player

internal interface ViewAttacherFactory {
    fun create(): PlayerViewAttacher
}
