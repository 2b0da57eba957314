/*
 * Shows the login screen by inflating its layout; onViewCreated only defers to the base class, and
 * hideToolbar is overridden to do nothing, so this screen leaves the toolbar alone.
 */
package de.ixviren.personalisation.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.ixviren.personalisation.R
import de.renmezo.shared.ui.BaseFragment

class LoginFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun hideToolbar() = Unit

}
