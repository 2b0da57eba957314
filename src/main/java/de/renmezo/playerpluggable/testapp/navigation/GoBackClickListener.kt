/*
 * On each click, calls d() and then b() on the toolbar's backStack, ignoring the view.
 */
package de.renmezo.playerpluggable.testapp.navigation

import android.view.View

class GoBackClickListener(private val toolbarView: ToolbarView) : View.OnClickListener {

    override fun onClick(view: View?) {
        toolbarView.backStack.d().b()
    }
}
