/*
 * A Mutex with a shortcut for tryLock without an owner.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

class TryLock : Mutex by Mutex() {
  fun tryLock() = tryLock(null)
}
