package androidx.media.app

import android.support.v4.media.session.MediaSessionCompat

/**
 * Stand-in for the minified name of the media notification style: the real
 * [NotificationCompat.MediaStyle] of androidx.media, with `a` for setMediaSession.
 */
class c_2 : NotificationCompat.MediaStyle() {
    fun a(token: MediaSessionCompat.Token?): c_2 {
        setMediaSession(token)
        return this
    }
}
