/*
 * A SeekBar extension that exposes its change events as an observable. Java callers reach it
 * through the SeekBarEvents class.
 */
@file:JvmName("SeekBarEvents")
@file:JvmMultifileClass

package widget.seekbar

import android.widget.SeekBar
import observable.SingleValueObservable

fun SeekBar.changeEvents(): SingleValueObservable<SeekBarEvent> = SeekBarChangeObservable(this)
