package unnamed;

public abstract class Ranges {
   // start inclusive, end exclusive
   public static IntSpan until(int start, int end) {
      return new IntSpan(start, end - 1);
   }
}
