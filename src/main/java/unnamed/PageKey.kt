package unnamed

// value is a day, yyyy-MM-dd.
class PageKey(val value: String)
