package de.ixviren.interactivity.eve.ui.designsystem

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The component styles of a design theme; labeltext may be missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class StylesJson(
    @JsonProperty("headline") val headline: StyleElementJson,
    @JsonProperty("bodytext") val bodytext: BodyTextJson,
    @JsonProperty("labeltext") val labeltext: BodyTextJson?,
    @JsonProperty("modal") val modal: ModalStyleElement,
    @JsonProperty("button") val button: StyleButtonJson,
    @JsonProperty("information") val information: InformationJson,
    @JsonProperty("teaser") val teaser: TeaserJson,
    @JsonProperty("ranking") val ranking: RankingJson,
    @JsonProperty("page") val page: PageJson,
    @JsonProperty("input") val input: InputStyleElement,
    @JsonProperty("section") val section: SectionJson,
    @JsonProperty("buttonAction") val buttonAction: ButtonActionJson,
    @JsonProperty("snackbar") val snackbar: SnackbarJson,
    @JsonProperty("progress") val progress: ProgressJson,
)
