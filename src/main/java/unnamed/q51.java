package unnamed;

public final class q51 {
   public final Object c;

   public q51(Object c) {
      this.c = c;
   }
}
