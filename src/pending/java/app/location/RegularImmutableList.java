/*
 * Array-backed ImmutableList: the first length slots of elements hold the list, and get, size,
 * copyInto and the internal-array accessors all read that same array from offset 0. EMPTY, with
 * length 0 and a zero-length array, is the shared empty instance that ImmutableList returns.
 */
package app.location;

import app.checks.IndexChecks;

import java.util.Objects;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps objArr as given rather than copying it, so the caller must not change it afterward.
     * length may be smaller than objArr.length, and only those leading slots are used.
     */
    public RegularImmutableList(int i, Object[] objArr) {
        this.elements = objArr;
        this.length = i;
    }

    @Override // java.util.List
    public final Object get(int i) {
        // The index is checked against length, not the array size, so get cannot reach slots past
        // length.
        IndexChecks.checkIndex(i, this.length);
        Object obj = this.elements[i];
        // A null slot causes a NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.Collection, java.util.List
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayOffset() {
        return 0;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.length;
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }
}
