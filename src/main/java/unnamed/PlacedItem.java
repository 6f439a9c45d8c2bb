/*
 * A mutable item size plus a position that place overwrites.
 */
package unnamed;

public final class PlacedItem {
   public int width;
   public int height;
   public int x;
   public int y;

   public final void place(int x, int y) {
      this.x = x;
      this.y = y;
   }
}
