/*
 * Elements that can list their annotations or look one up by a type reference.
 */
package reflect.meta;

import annotations.AnnotationValue;
import java.util.Collection;
import types.TypeRef;

public interface Annotated extends Element {
    Collection getAnnotations();

    AnnotationValue findAnnotation(TypeRef type);
}
