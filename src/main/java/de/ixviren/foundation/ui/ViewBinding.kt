package de.ixviren.foundation.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty

// The project's view-binding helpers under this package name; they are written once, in package viewbinding.

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewbinding.viewBinding(this, bind)

@JvmName("viewBindingOf")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    viewbinding.viewBinding(fragment, bind)
