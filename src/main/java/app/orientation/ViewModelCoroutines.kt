/*
 * Gives any ViewModel a coroutine launcher built on its viewModelScope.
 */
package app.orientation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.coroutineLauncher

fun ViewModel.coroutinesLauncher() = viewModelScope.coroutineLauncher()
