package app.home

import app.pelrarex.PromoBottomSheetUiModel

/** What HomeViewModel shows on the main screen: the promo sheet while one is open, else null. */
data class HomeUiState(
    val promoState: PromoBottomSheetUiModel?
)
