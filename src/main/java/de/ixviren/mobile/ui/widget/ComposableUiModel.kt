package de.ixviren.mobile.ui.widget

import de.ixviren.foundation.ui.ComposableContent

/**
 * Interface to mark ui models that implement their own composable fun [Content]
 * */
interface ComposableUiModel : ComposableContent
