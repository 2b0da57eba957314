/*
 * Asks the system for the permissions named in the "permissions" string-array extra, then reports
 * the outcome as one of two broadcast actions and finishes. LobbyScreen starts it and listens for
 * those actions.
 */
package de.renmezo.eve_core.step.lobby

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

class RequestPermissionActivity : AppCompatActivity() {

    private val permissionRequestCode = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val permissions = intent.getStringArrayExtra("permissions")
        // Without the extra, nothing is requested.
        permissions?.let {
            ActivityCompat.requestPermissions(this, it, permissionRequestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == permissionRequestCode) {
            // Only the first result is checked; an empty result array counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendBroadcast(Intent("RequestPermissionActivity.permissions_granted"))
            } else {
                sendBroadcast(Intent("RequestPermissionActivity.permissions_denied"))
            }
            // The activity closes after either broadcast.
            finish()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
