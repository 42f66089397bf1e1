/*
 * Elements that return their type parameters as an untyped ArrayList.
 */
package reflect.meta;

import java.util.ArrayList;

public interface TypeParameterized extends Element {
    ArrayList getTypeParameters();
}
