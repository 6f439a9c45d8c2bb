package unnamed;

import java.util.Iterator;

public final class IntSpan implements Iterable<Integer> {
   public final int first;
   public final int last;

   public IntSpan(int first, int last) {
      this.first = first;
      this.last = last;
   }

   @Override
   public final Iterator<Integer> iterator() {
      return new IntSpanIterator(this.first, this.last);
   }
}
