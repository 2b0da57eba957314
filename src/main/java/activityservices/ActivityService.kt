package activityservices

/** A service bound to the activity that HomeActivity is injected with; nothing of it is called yet. */
interface ActivityService
