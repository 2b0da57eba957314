/*
 * Holds three consecutive int ids for xml resources, 2132344834 to 2132344836.
 */
package de.ixviren.mobile.cmp;

public final class R$xml {
    public static final int file_paths = 2132344834;
    public static final int image_share_filepaths = 2132344835;
    public static final int network_security_config = 2132344836;

    private R$xml() {
    }
}
