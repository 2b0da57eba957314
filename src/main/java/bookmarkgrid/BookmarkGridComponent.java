package bookmarkgrid;

import de.ixviren.mobile.app.grid.bookmark.BookmarkGridFragment;

/**
 * Injects dependencies into the members of a BookmarkGridFragment.
 */
public interface BookmarkGridComponent {
    void inject(BookmarkGridFragment bookmarkGridFragment);
}
