/*
 * Runs the given lambda on every click, ignoring which view was clicked.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.view.View

class CallbackClickListener(private val callback: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke()
    }
}
