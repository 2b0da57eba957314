/*
 * Adapts a no-argument Kotlin lambda to View.OnClickListener and ignores which view was clicked.
 */
package de.renmezo.playerpluggable.testapp.home.view

import android.view.View

internal class FunctionClickListener(private val listener: () -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) = listener()
}
