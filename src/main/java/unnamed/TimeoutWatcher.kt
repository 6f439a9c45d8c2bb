package unnamed

class TimeoutWatcher(
    private val scope: suspend (TimeSource, WatcherRun) -> Unit,
    private val timeSource: TimeSource,
    private val config: WatcherConfig
) {
    suspend fun run() {
        // Each run builds a fresh WatcherRun from config.value.
        scope(timeSource, WatcherRun(config.value))
    }
}
