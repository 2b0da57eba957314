package app.pool2

import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.core.util.Consumer

/** The listener an activity calls when it enters or leaves picture-in-picture mode. */
typealias PipStateConsumer = Consumer<PictureInPictureModeChangedInfo>
