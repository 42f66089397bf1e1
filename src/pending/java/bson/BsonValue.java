/*
 * Base of all BSON values. Each subclass reports its BsonType, and checkType throws
 * BsonTypeMismatchException when that type differs from the expected one; for example, BsonNull
 * checked against STRING throws.
 */
package bson;

public abstract class BsonValue {
   public static final BsonValueCompanion Companion = new BsonValueCompanion();

   public abstract BsonType getBsonType();

   public final void checkType(BsonType expected) {
      if (this.getBsonType() != expected) {
         throw new BsonTypeMismatchException(0, "Value expected to be of type " + expected + " is of unexpected type " + this.getBsonType(), null);
      }
   }
}
