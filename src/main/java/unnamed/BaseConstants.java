/*
 * Abstract base joining RootBase and CommonContract, adding a zero STABILITY constant.
 */
package unnamed;

public abstract class BaseConstants extends RootBase implements CommonContract {
   public static final int STABILITY;

   static {
      STABILITY = 0;
   }
}
