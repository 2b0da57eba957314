/*
 * Requests the permissions named in the "permissions" string-array extra, reports the outcome as a
 * granted or denied broadcast carrying only an action, and then finishes.
 */
package de.ixviren.interactivity.eve.step.lobby

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class RequestPermissionActivity : AppCompatActivity() {
    /**
     * The request code is fixed at 0, and results with any other code are passed to the
     * superclass.
     */
    private var permissionRequestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, no request is made and the activity stays open, because finish is
        // only called from the result callback.
        val permissions = intent.getStringArrayExtra("permissions")
        permissions?.let {
            ActivityCompat.requestPermissions(this, it, permissionRequestCode)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == permissionRequestCode) {
            // Every requested permission must be granted. An empty result, as when the request
            // is interrupted, counts as denied.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                sendBroadcast(Intent("RequestPermissionActivity.permissions_granted"))
            } else {
                sendBroadcast(Intent("RequestPermissionActivity.permissions_denied"))
            }
            finish()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
