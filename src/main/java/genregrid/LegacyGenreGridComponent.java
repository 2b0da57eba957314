package genregrid;

import de.ixviren.mobile.app.grid.genre.LegacyGenreGridFragment;

/**
 * Injects dependencies into the members of a LegacyGenreGridFragment.
 */
public interface LegacyGenreGridComponent {
    void inject(LegacyGenreGridFragment legacyGenreGridFragment);
}
