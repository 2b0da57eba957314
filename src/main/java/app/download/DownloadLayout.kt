package app.download

import de.ixviren.foundation.ui.ComposableContent

/** The download button that [DownloadButtonController.createLayout] builds; Content draws it. */
interface DownloadLayout : ComposableContent
