/*
 * Each extension returns the builder that the real setter returns, so calls chain as on
 * NotificationCompat.Builder.
 */
package androidx.core.app

import android.app.PendingIntent

/*
 * Stand-in for the minified member names of [NotificationCompat.Builder] that the radio
 * notification calls; each hands on to the real androidx.core builder method.
 */

fun NotificationCompat.Builder.d(): NotificationCompat.Builder = clearActions()

fun NotificationCompat.Builder.h(category: String?): NotificationCompat.Builder = setCategory(category)

fun NotificationCompat.Builder.j(argb: Int): NotificationCompat.Builder = setColor(argb)

fun NotificationCompat.Builder.l(intent: PendingIntent?): NotificationCompat.Builder = setContentIntent(intent)

fun NotificationCompat.Builder.m(text: CharSequence?): NotificationCompat.Builder = setContentText(text)

fun NotificationCompat.Builder.n(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)

fun NotificationCompat.Builder.y(ongoing: Boolean): NotificationCompat.Builder = setOngoing(ongoing)

fun NotificationCompat.Builder.A(priority: Int): NotificationCompat.Builder = setPriority(priority)

fun NotificationCompat.Builder.F(show: Boolean): NotificationCompat.Builder = setShowWhen(show)

fun NotificationCompat.Builder.G(icon: Int): NotificationCompat.Builder = setSmallIcon(icon)
