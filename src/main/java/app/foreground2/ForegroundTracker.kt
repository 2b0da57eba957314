package app.foreground2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.foreground.AppStateSource
import app.foreground.AppStateSource.AppState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A basic implementation of [AppStateSource] that uses [ProcessLifecycleOwner] to determine whether
 * the app is in the foreground. It does not infer information about _activities_, only whether the
 * application process (as defined by Android) is in the foreground or not.
 */
public class ForegroundTracker : AppStateSource {
  /**
   * Stays UNKNOWN until the process lifecycle first dispatches onStart.
   */
  private val mutableState = MutableStateFlow(AppState.UNKNOWN)
  override val state: StateFlow<AppState> = mutableState.asStateFlow()

  init {
    val lifecycle = ProcessLifecycleOwner.get().lifecycle
    // The registry replays events up to its current state, so an already started process reports
    // FOREGROUND at once; this must run on the main thread.
    lifecycle.addObserver(ForegroundLifecycleObserver())
  }

  private inner class ForegroundLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
      mutableState.value = AppState.FOREGROUND
    }

    override fun onStop(owner: LifecycleOwner) {
      mutableState.value = AppState.BACKGROUND
    }
  }
}
