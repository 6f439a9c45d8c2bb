/*
 * Joins three strings, or a string and an int, with plain Java concatenation.
 */
package unnamed;

public abstract class StringConcat {
   public static String concat(String first, String second, String third) {
      return first + second + third;
   }

   public static String concatInt(String text, int value) {
      return text + value;
   }
}
