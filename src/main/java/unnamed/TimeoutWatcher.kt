package unnamed

class TimeoutWatcher(
    private val scope: suspend (pe1, q51) -> Unit,
    private val timeSource: pe1,
    private val config: rd1
) {
    suspend fun run() {
        // Each run builds a fresh q51 from config.c.
        scope(timeSource, q51(config.c))
    }
}
