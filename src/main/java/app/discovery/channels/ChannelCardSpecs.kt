package app.discovery.channels

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.orientation.DeviceLocalConfiguration

/**
 * 通道卡片的固定尺寸规范。
 */
internal object ChannelCardSpecs {

    // 通道卡片总高度（dp）
    val cardHeight @Composable get() = 136.dp


    // 通道卡片宽度（dp），随设备配置变化
    val cardWidth @Composable get() = if(DeviceLocalConfiguration.isPhone() || DeviceLocalConfiguration.isPortrait()) 107.dp else 119.dp

    // 通道卡片圆角
    val cardShape @Composable get() = RoundedCornerShape(4.dp)

}
