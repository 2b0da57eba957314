package de.ixviren.interactivity.rubik.tokens

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Valid Avatar label size variations.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public enum class AvatarLabelSize {
    /**
     * Unlike AvatarBaseSize there is no Xs; each constant selects one AvatarLabelSizeClass field.
     */
    Sm,
    Md,
    Lg,
}
