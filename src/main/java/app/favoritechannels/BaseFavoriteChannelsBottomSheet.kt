package app.favoritechannels

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The favourite channels sheet's base: a bottom sheet dialog that its activity's component injects once, when it is
 * first attached (the component implements [FavoriteChannelsBottomSheetInjector]).
 */
abstract class BaseFavoriteChannelsBottomSheet : BottomSheetDialogFragment() {
    private var injected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = (requireActivity() as fx.b_2<*>).generatedComponent()
            (component as FavoriteChannelsBottomSheetInjector).inject(this as FavoriteChannelsBottomSheet)
        }
    }
}

/** Injects the favourite channels sheet's fields (its activity's component). */
interface FavoriteChannelsBottomSheetInjector {
    fun inject(sheet: FavoriteChannelsBottomSheet)
}
