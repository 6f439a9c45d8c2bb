/*
 * Clickable node that publishes toggle semantics: its state, a toggle content data type, an
 * autofill toggle value and a click action built from onClick.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class ToggleSemanticsNode extends ClickableNodeBase {
    public ToggleState toggleState;

    @Override
    public final void applySemantics(final SemanticsConfig config) {
        ToggleState value = this.toggleState;
        SemanticsKey stateKey = SemanticsKeys.toggleState;
        config.set(stateKey, value);
        ContentDataTypeValue dataType = ContentDataTypes.toggle;
        SemanticsKey dataTypeKey = SemanticsKeys.contentDataType;
        config.set(dataTypeKey, dataType);
        // The autofill toggle is on only for On.
        boolean on = this.toggleState == ToggleState.On;
        AutofillValueHolder autofillValue = new AutofillValueHolder(AutofillValue.forToggle(on));
        SemanticsKey autofillKey = SemanticsKeys.autofillValue;
        config.set(autofillKey, autofillValue);
        // The click action has no label and wraps onClick in a CallbackAdapter.
        CallbackAdapter clickAction = new CallbackAdapter(this.onClick, (byte) 1);
        config.set(SemanticsActions.onClick, new AccessibilityActionValue(null, clickAction));
    }

    public ToggleSemanticsNode(InteractionOwner owner, InteractionSourceRef interactionSource, boolean z, boolean z2, String label, RoleValue role, Thunk onClick) {
        // All arguments go to the base class; toggleState is not set here and starts null, so it
        // must be assigned before applySemantics runs.
        super(owner, interactionSource, z, z2, label, role, onClick);
    }
}
