package unnamed

// page is the habit.
class PageRequest(val page: String)
