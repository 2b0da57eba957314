/*
 * Holds the generated resource ID for one XML resource, image_share_filepaths.
 */
package de.ixviren.mobile.userfeedback;

public final class R$xml {
    public static final int image_share_filepaths = 2132344835;

    private R$xml() {
    }
}
