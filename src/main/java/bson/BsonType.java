/*
 * Maps each BSON element type to a one-byte type code: DOUBLE through DECIMAL128 use 1 to 19 in
 * order, END_OF_DOCUMENT uses 0, MIN_KEY uses -1 and MAX_KEY uses 127. isContainer is true only
 * for DOCUMENT and ARRAY, and toByte$kbson_release returns the same code as getValue_w2LRezQ.
 */
package bson;

public enum BsonType {
   END_OF_DOCUMENT((byte)0),
   DOUBLE((byte)1),
   STRING((byte)2),
   DOCUMENT((byte)3),
   ARRAY((byte)4),
   BINARY((byte)5),
   UNDEFINED((byte)6),
   OBJECT_ID((byte)7),
   BOOLEAN((byte)8),
   DATE_TIME((byte)9),
   NULL((byte)10),
   REGULAR_EXPRESSION((byte)11),
   DB_POINTER((byte)12),
   JAVASCRIPT((byte)13),
   SYMBOL((byte)14),
   JAVASCRIPT_WITH_SCOPE((byte)15),
   INT32((byte)16),
   TIMESTAMP((byte)17),
   INT64((byte)18),
   DECIMAL128((byte)19),
   MIN_KEY((byte)-1),
   MAX_KEY((byte)127);

   private final byte value;

   private BsonType(byte value) {
      this.value = value;
   }

   public final byte getValue_w2LRezQ() {
      return this.value;
   }

   public final boolean isContainer() {
      return this == DOCUMENT || this == ARRAY;
   }

   public final byte toByte$kbson_release() {
      return getValue_w2LRezQ();
   }
}
