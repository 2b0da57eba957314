/*
 * Ties a CompositeDisposable to the ViewModel lifecycle: everything added to disposables is
 * disposed in onCleared, and isDisposed reports that container's state.
 */
package de.renmezo.playerpluggable.testapp.editorialhome.viewmodel

import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Provides default cleanup logic.
 */
open class DisposableViewModel : ViewModel(), Disposable {

  val disposables = CompositeDisposable()

  /**
   * Final, so subclasses cannot skip this disposal.
   */
  final override fun onCleared() {
    disposables.dispose()
  }

  override fun dispose() {
    disposables.a()
  }

  override fun isDisposed(): Boolean {
    return disposables.isDisposed
  }

}
