package device.info

import android.os.Build
import com.velririx.commons.models.input.AppInfo
import com.velririx.commons.models.input.DeviceType

/**
 * Describes the device: manufacturer, model, Android version and device type id
 */
internal fun AppInfo.describeApp(): String = deviceType.describeDevice()

internal fun DeviceType.describeDevice(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val androidSdkInfo = Build.VERSION.RELEASE
    val appKitUserAgent = id
    // The parts are joined with spaces. For example, manufacturer M, model X1, release 13 and id 5
    // give "M X1 Android 13 5".
    return "$manufacturer $model Android $androidSdkInfo $appKitUserAgent"
}
