/*
 * Passes the name nielsen, the context and the initializeImmediately flag (true by default) on to
 * AbstractTracker.
 */
package de.jalrovik.easytracking.nielsen

import android.content.Context
import androidx.annotation.Keep

@Keep
class NielsenTracker(context: Context, initializeImmediately: Boolean = true) : AbstractTracker("nielsen", context, initializeImmediately)
