/*
 * Holds a default height and remembers an OffsetState across recompositions.
 */
package unnamed;

public abstract class SizeDefaultsKt {

    public static final float defaultHeight;

    static {
        defaultHeight = 200.0f;
    }

    public static OffsetState rememberOffsetState(ComposerHandle composer) {
        // The value 4 is turned into whole pixels by the current density.
        int offsetPx = ((DensityScope) composer.consume(CompositionLocals.density)).roundToPx(4.0f);
        boolean changed = composer.changed(offsetPx);
        Object remembered = composer.rememberedValue();
        // A new state is built only when that pixel value changes or nothing has been remembered
        // yet.
        if (changed || remembered == ComposerMarkers.EMPTY) {
            remembered = new OffsetState(offsetPx);
            composer.updateRememberedValue(remembered);
        }
        return (OffsetState) remembered;
    }
}
