/*
 * Version checks compare the snapshot's stored sdk, not the running device's.
 */
package device2

import android.os.Build

public val DeviceBuild.isAtLeastO: Boolean get() = sdk >= Build.VERSION_CODES.O

public val DeviceBuild.isAtLeastQ: Boolean get() = sdk >= Build.VERSION_CODES.Q

public val DeviceBuild.isAtLeastS: Boolean get() = sdk >= Build.VERSION_CODES.S
