/*
 * Turns a subscriber count into sharing commands: a positive count emits START, while zero or
 * fewer emits STOP and then waits before resetting the replay cache.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class SharingStarter(private val sharing: SharingStarted) {
    suspend operator fun invoke(
        collector: FlowCollector<SharingCommand>,
        subscriptionCount: Int
    ) {
        if (subscriptionCount > 0) {
            // Returning here keeps START as the only command sent while subscribers exist.
            collector.emit(SharingCommand.START)
            return
        }

        delay(0)
        collector.emit(SharingCommand.STOP)

        // Suspends until cancelled before the replay cache is reset.
        delay(Long.MAX_VALUE)
        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
