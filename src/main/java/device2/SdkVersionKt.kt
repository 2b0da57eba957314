package device2

import android.os.Build

/**
 * These read the running device's SDK_INT; isAtLeastMinimum uses Lollipop as its threshold.
 */
public val isAtLeastMinimum: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

public val isAtLeastO: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

public val isAtLeastQ: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

public val isAtLeastS: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

/** Is the SDK version at least Android 13 Tiramisu? */
public val isAtLeastTiramisu: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/** Is the SDK version at least Android 14 Upside Down Cake? */
public val isAtLeastUpsideDownCake: Boolean
  get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
