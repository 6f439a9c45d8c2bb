package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

// A hot stream of the pushes that arrive; listeners collect events.
class PushEvents {
  val events = MutableSharedFlow<PushEvent>(extraBufferCapacity = 64)

  fun publish(event: PushEvent) {
    events.tryEmit(event)
  }

  companion object {
    @JvmField val stream = PushEvents()
  }
}
