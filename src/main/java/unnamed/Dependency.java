/*
 * Value object for one dependency: a qualified type plus a type code and an injection code, both
 * kept as bytes. equals and hashCode use all three fields, and toString renders both codes as
 * words.
 */
package unnamed;

public final class Dependency {
   public final QualifiedType anInterface;
   public final byte type;
   public final byte injection;

   /**
    * Both codes are narrowed to byte, so values outside -128..127 wrap; for example, 257 is stored
    * as 1.
    */
   public Dependency(QualifiedType anInterface, int type, int injection) {
      this.anInterface = anInterface;
      this.type = (byte) type;
      this.injection = (byte) injection;
   }

   /**
    * Builds a required (type 1), direct (injection 0) dependency on the given class.
    */
   public static Dependency of(Class c) {
      return new Dependency(1, 0, c);
   }

   @Override
   public final boolean equals(Object o) {
      if (o instanceof Dependency) {
         Dependency other = (Dependency) o;
         if (this.anInterface.equals(other.anInterface) && this.type == other.type && this.injection == other.injection) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes the interface hash with the multiplier 1000003, then folds in type and injection by
      // XOR.
      int hash = ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.type) * 1000003;
      return this.injection ^ hash;
   }

   @Override
   public final String toString() {
      byte type = this.type;
      StringBuilder builder = (new StringBuilder("Dependency{anInterface=")).append(this.anInterface).append(", type=");
      String typeName;
      // Type 1 prints required and 0 prints optional; every other value prints set.
      if (type == 1) {
         typeName = "required";
      } else if (type == 0) {
         typeName = "optional";
      } else {
         typeName = "set";
      }

      StringBuilder withType = builder.append(typeName).append(", injection=");
      // 0 prints direct, 1 provider, 2 deferred; any other number fails.
      int injection = this.injection;
      String injectionName;
      if (injection != 0) {
         if (injection != 1) {
            if (injection != 2) {
               throw new AssertionError(StringConcat.concatInt("Unsupported injection: ", injection));
            }

            injectionName = "deferred";
         } else {
            injectionName = "provider";
         }
      } else {
         injectionName = "direct";
      }

      return withType.append(injectionName).append("}").toString();
   }

   public Dependency(int type, int injection, Class c) {
      this(QualifiedType.of(c), type, injection);
   }
}
