package standardgrid;

import de.ixviren.mobile.app.grid.standard.LegacyGridFragment;

/**
 * Injects dependencies into the members of a LegacyGridFragment.
 */
public interface LegacyGridComponent {
    void inject(LegacyGridFragment legacyGridFragment);
}
