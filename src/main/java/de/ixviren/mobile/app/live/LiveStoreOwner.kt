package de.ixviren.mobile.app.live

import app.rx.SinkTransformer

/** The live screen that owns the live store, which its programme guide works on too. */
interface LiveStoreOwner {
    fun liveStore(): SinkTransformer<LiveAction, LiveScreenState>
}
