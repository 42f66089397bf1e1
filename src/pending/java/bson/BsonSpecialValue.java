/*
 * Abstract BsonValue subtype that declares no members of its own.
 */
package bson;

public abstract class BsonSpecialValue extends BsonValue {
}
