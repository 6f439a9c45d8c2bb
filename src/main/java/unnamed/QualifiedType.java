/*
 * A record wrapping one Class; of is a plain factory for it.
 */
package unnamed;

public record QualifiedType(Class type) {
   public static QualifiedType of(Class type) {
      return new QualifiedType(type);
   }
}
