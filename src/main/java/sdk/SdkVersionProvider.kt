package sdk

import android.os.Build

/** Gives the platform's SDK level, so that version checks can be handed another one. */
fun interface SdkVersionProvider {
    fun getVersion(): Int

    companion object {
        /** The running platform's level. */
        val DEFAULT = SdkVersionProvider { Build.VERSION.SDK_INT }
    }
}
