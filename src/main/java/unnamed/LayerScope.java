/*
 * Takes an alpha value through its single setAlpha method.
 */
package unnamed;

public interface LayerScope {
   void setAlpha(float alpha);
}
