/*
 * Pairs a HabitJournal with a Runnable held as its cleaner.
 */
package unnamed

class CacheBundle(val journal: HabitJournal, val cleaner: Runnable)
