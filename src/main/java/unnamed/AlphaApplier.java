/*
 * Sets a layer's alpha when invoked: 1.0 when enabled, otherwise the float read from the source
 * thunk on each call.
 */
package unnamed;

public final class AlphaApplier implements Callback1 {
    public final boolean enabled;
    public final Thunk source;

    public AlphaApplier(Thunk source, boolean enabled) {
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public final Object invoke(Object obj) {
        ((LayerScope) obj).setAlpha(this.enabled ? 1.0f : ((Number) this.source.invoke()).floatValue());
        return UnitValue.INSTANCE;
    }
}
