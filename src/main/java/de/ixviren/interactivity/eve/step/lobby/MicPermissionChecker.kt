/*
 * Answers whether the record-audio permission is granted by comparing the check's result for the
 * given context with PERMISSION_GRANTED.
 */
package de.ixviren.interactivity.eve.step.lobby

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import app.callbacks.ContextCompat

object MicPermissionChecker {
    fun isGranted(context: Context): Boolean {
        return ContextCompat.checkPermission(
            context,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }
}
