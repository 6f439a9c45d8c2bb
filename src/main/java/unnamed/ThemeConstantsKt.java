/*
 * Defines a composition local whose default comes from a lambda group, and selection colors built
 * from one fixed color plus a copy at 0.4 alpha.
 */
package unnamed;

public abstract class ThemeConstantsKt {

    public static final CompositionLocalValue theme;

    public static final SelectionColors accentColor;

    static {
        LambdaGroup defaultFactory = new LambdaGroup((byte) 13);
        theme = new CompositionLocalValue(defaultFactory, (byte) 0);
        long color = GraphicsUtils.color(4282550004L);
        accentColor = new SelectionColors(color, ColorUtils.copyWithAlpha(0.4f, color));
    }
}
