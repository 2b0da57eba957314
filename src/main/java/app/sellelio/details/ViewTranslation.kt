/*
 * Subtracts the same amount from each view's translationY, so positive amounts shift views upward.
 */
package app.sellelio.details

import android.view.View

fun <T: View> List<T>.translateViewsY(translation: Float) {
    forEach { it.translationY -= translation }
}
