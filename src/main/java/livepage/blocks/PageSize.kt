package livepage.blocks

import app.page.PageViewModel

// Returns [PageViewModel.currentIndex] minus one, but never below zero.
internal fun <T : LiveBlock> PageViewModel<T>.pageCount(): Int =
    (currentIndex - 1).coerceAtLeast(0)
