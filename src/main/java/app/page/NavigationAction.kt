package app.page

/** Something the user did on a page's blocks that the page hands on to its navigation (open, play, show a sheet). */
interface NavigationAction
