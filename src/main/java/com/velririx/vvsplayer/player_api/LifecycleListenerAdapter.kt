/*
 * Fans lifecycle events out to the registered LifecycleListener callbacks and then to one control
 * listener fixed at construction. Each event reaches the control listener last.
 */
package com.velririx.vvsplayer.player_api

import app.player3.CallbackRegistry
import com.velririx.commons.models.output.ContentInfo

/**
 * Forwards all events to the registered [LifecycleListener]s and afterwards to the given control
 * [LifecycleListener].
 */
internal class LifecycleListenerAdapter(private val controlLifecycleListener: LifecycleListener) : CallbackRegistry<LifecycleListener>(), LifecycleListener {

  /**
   * The control listener is called after the loop, so an exception from a registered callback
   * keeps it from being told.
   */
  override fun onLifecycleAbort(lifecycleAbortReason: LifecycleListener.LifecycleAbortReason, contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onLifecycleAbort(lifecycleAbortReason, contentInfo) }
    controlLifecycleListener.onLifecycleAbort(lifecycleAbortReason, contentInfo)
  }

  override fun onLifecycleCreate(contentInfo: ContentInfo) {
    getCallbacks().forEach { it.onLifecycleCreate(contentInfo) }
    controlLifecycleListener.onLifecycleCreate(contentInfo)
  }

  override fun onLifecycleEnd(contentInfo: ContentInfo?) {
    getCallbacks().forEach { it.onLifecycleEnd(contentInfo) }
    controlLifecycleListener.onLifecycleEnd(contentInfo)
  }

  override fun onLifecycleStart(contentInfo: ContentInfo) {
    getCallbacks().forEach { it.onLifecycleStart(contentInfo) }
    controlLifecycleListener.onLifecycleStart(contentInfo)
  }
}
