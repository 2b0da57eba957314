/*
 * Supplies a fixed set of sample DownloadCardUiModel values so that Compose preview tooling can
 * render a download card composable once per entry. Preview functions receive these through a
 * PreviewParameterProvider parameter, and the class holds no other state. Each sample pairs
 * display texts wrapped with UiText.of, an empty AvatarImage logo and no-op click callbacks with a
 * chosen download state. This lets one preview show the completed, running and failed looks side
 * by side.
 */
package app.download.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import download.dialogs.DownloadCardUiModel
import download.dialogs.DownloadUiState
import app.popup.UiText
import de.ixviren.mobile.ui.widget.AvatarImage

/**
 * Preview provider for DownloadCard composables.
 */
class DownloadItemsProvider : PreviewParameterProvider<DownloadCardUiModel> {

    /**
     * A getter, so each read builds a fresh sequence of six models in the order of their ids. Four
     * use DownloadUiState.Completed, id 3 uses InProgress(0.5f) and id 5 uses Failed with a
     * message text, and only id 5 sets isDownloaded to false. The progress field is set separately
     * from the state; id 3, for example, carries progress 0 while its state holds 0.5. Id 4 passes
     * an empty episode text, and the titles range from short to long, so the previews show missing
     * and long text.
     */
    override val values: Sequence<DownloadCardUiModel>
        get() = sequenceOf(
            DownloadCardUiModel(
                id = "1",
                title = UiText.of("Die Sendung mit der Maus Unterwegs - Tierische Freunde"),
                subtitle = UiText.of("Kindersendung und mehr"),
                episode = UiText.of("S13 F2"),
                duration = UiText.of("25 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.Completed,
                isDownloaded = true,
                progress = 0.7f,
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
            DownloadCardUiModel(
                id = "2",
                title = UiText.of("Planet Erde II - Eine Erde für die ganze Familie"),
                subtitle = UiText.of("Dokumentation für die ganze Familie"),
                episode = UiText.of("S6 F3"),
                duration = UiText.of("50 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.Completed,
                isDownloaded = true,
                progress = 0.3f,
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
            DownloadCardUiModel(
                id = "3",
                title = UiText.of("Tatort: Der sanfte Tod wachst nicht auf Bäumen und andere Krimis"),
                subtitle = UiText.of("Krimi aus Münster"),
                episode = UiText.of("S10 F4"),
                duration = UiText.of("90 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.InProgress(0.5f),
                isDownloaded = true,
                progress = (0).toFloat(),
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
            DownloadCardUiModel(
                id = "4",
                title = UiText.of("Löwenzahn - Abenteuer in der Natur für Kinder und Familien"),
                subtitle = UiText.of("Kindersendung und mehr"),
                episode = UiText.of(""),
                duration = UiText.of("130 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.Completed,
                isDownloaded = true,
                progress = 0.4f,
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
            DownloadCardUiModel(
                id = "5",
                title = UiText.of("Die Tribute von Panem - Spannung und Action pur in dieser Bestseller-Verfilmung"),
                subtitle = UiText.of("Actionfilm aus Hollywood"),
                episode = UiText.of("S1 F2"),
                duration = UiText.of("120 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.Failed(UiText.of("Download fehlgeschlagen")),
                isDownloaded = false,
                progress = 0.2f,
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
            DownloadCardUiModel(
                id = "6",
                title = UiText.of("Friends - Die Kultserie über sechs Freunde in New York"),
                subtitle = UiText.of("Comedy-Serie aus den 90ern"),
                episode = UiText.of("S5 F3"),
                duration = UiText.of("45 Min"),
                logo = AvatarImage.empty(),
                downloadState = DownloadUiState.Completed,
                isDownloaded = true,
                progress = 0.9f,
                onDownloadClicked = {},
                onRemoveClicked = {},
            ),
        )
}
