package unnamed;

public final class rd1 {
   public final Object c;

   public rd1(Object c) {
      this.c = c;
   }
}
