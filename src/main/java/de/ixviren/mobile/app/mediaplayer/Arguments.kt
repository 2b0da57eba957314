/*
 * Supplies the fragment's argument bundle on demand, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package de.ixviren.mobile.app.mediaplayer

import android.os.Bundle
import androidx.fragment.app.Fragment

class Arguments(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
