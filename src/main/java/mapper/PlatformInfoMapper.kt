/*
 * Turns client metadata into JS client details. The runtime environment is fixed, the device type
 * is mapped through a five-way enum translation, and the other fields are copied in constructor
 * order.
 */
package mapper

import ads4.AdClientMetadata
import ads4.AdClientMetadata.DeviceType2
import beldato.JsAppRuntimeEnvironment
import beldato.JsClientDetails
import beldato.JsDeviceType

class PlatformInfoMapper(
    private val deviceTypeMapper: DeviceTypeMapper = DeviceTypeMapper(),
) {
    class DeviceTypeMapper() {
        fun map(input: DeviceType2): JsDeviceType {
            return when (input) {
                DeviceType2.ConnectedTv -> JsDeviceType.Connectedtv
                DeviceType2.PC -> JsDeviceType.PC
                DeviceType2.Phone -> JsDeviceType.Phone
                DeviceType2.SetTopBox -> JsDeviceType.Settopbox
                DeviceType2.Tablet -> JsDeviceType.Tablet
            }
        }
    }

    /**
     * The runtime environment is always Native and is never read from the input. Argument order
     * must match JsClientDetails.
     */
    fun map(input: AdClientMetadata) = JsClientDetails(
        JsAppRuntimeEnvironment.Native,
        input.appVersion,
        input.deviceBrand,
        deviceTypeMapper.map(input.deviceType),
        input.operatingSystem,
        input.operatingSystemVersion,
    )
}
