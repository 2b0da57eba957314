/*
 * Declares the one method that injects members into a BrandGridFragment.
 */
package app.brand2;

import de.ixviren.mobile.app.grid.brand.BrandGridFragment;

public interface BrandGridComponent {
    void inject(BrandGridFragment brandGridFragment);
}
