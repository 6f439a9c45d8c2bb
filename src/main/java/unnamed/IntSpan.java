/*
 * Iterable of the inclusive range first..last; each iterator call starts a fresh IntSpanIterator.
 */
package unnamed;

public final class IntSpan implements Iterable<Integer> {
   public final int first;
   public final int last;

   public IntSpan(int first, int last) {
      this.first = first;
      this.last = last;
   }

   @Override
   public final IntSpanIterator iterator() {
      return new IntSpanIterator(this.first, this.last);
   }
}
