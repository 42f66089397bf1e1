/*
 * Empty abstract base type with no fields or methods, so it adds no state or behavior to its
 * subclasses.
 */
package app.firmware;

public abstract class BaseEvent {
}
