package hero

/** The hero cards' layout class, phone or tablet: [DeviceType2] under the name most of the hero files import. */
typealias DeviceType = DeviceType2
