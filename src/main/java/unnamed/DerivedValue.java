/*
 * Reads a TransitionState in one of two ways chosen by mode: mode 0 reports whether the transition
 * is still in progress, and any other mode returns its current value.
 */
package unnamed;

public final class DerivedValue implements Thunk {
    public final byte mode;
    public final TransitionState state;

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        TransitionState derivedState = this.state;
        switch (mode) {
            case 0: {
                Object mutableStateValue = derivedState.currentStateHolder.getValue();
                // True if the current state differs from the target, a start time other than
                // Long.MIN_VALUE is recorded, or seeking is on; any one is enough.
                if (!KotlinHelpers.areEqual(mutableStateValue, derivedState.targetValue()) || derivedState.startTimeHolder.getLongValue() != Long.MIN_VALUE || ((Boolean) derivedState.seekingHolder.getValue()).booleanValue()) {
                    return true;
                }
                return false;
            }
            default: {
                return derivedState.currentValue();
            }
        }
    }

    public DerivedValue(TransitionState derivedState, byte mode /* switch-id */) {
        this.mode = mode;
        this.state = derivedState;
    }
}
