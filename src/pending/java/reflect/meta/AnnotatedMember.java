/*
 * Marks an annotated element as a member without adding any methods.
 */
package reflect.meta;

public interface AnnotatedMember extends Annotated {
}
