/*
 * Read-only List base whose subclasses supply size() and get(i); its lookups, equals and hashCode
 * are built from those two. Each mutator shown throws UnsupportedOperationException. Iteration
 * goes through ImmutableListIterator, with one shared iterator for all empty lists. subList
 * returns this list, the shared empty list, or an ImmutableSubList view over this list.
 */
package app.location;

import app.checks.IndexChecks;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * Positioned at 0 over EMPTY and reused for every empty list, so iterating an empty list
     * allocates nothing.
     */
    public static final ImmutableListIterator EMPTY_LIST_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    public ImmutableList() {
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final void add(int i, Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        // Inherits indexOf's rule, so contains(null) is always false.
        return indexOf(obj) >= 0;
    }

    /**
     * Matches any List with the same elements in the same order, so an ArrayList holding a, b
     * equals an immutable list holding a, b.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z;
        Object next;
        Object next2;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // For RandomAccess lists both sides are read by index; otherwise both are walked with
        // iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object obj2 = get(i);
                Object obj3 = list.get(i);
                // The same reference, including both being null, counts as a match; a null here
                // against a non-null element ends with false.
                if (obj2 != obj3) {
                    if (obj2 != null) {
                        z = obj2.equals(obj3);
                        if (!z) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
            }
            return true;
        }
        // Sizes already match, but the loop still fails if the other iterator runs out early, and
        // the final check fails if the other iterator has elements left over.
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext()) {
                return false;
            }
            next = listIterator.next();
            next2 = it.next();
            if (next != next2 && (next == null || !next.equals(next2))) {
                return false;
            }
        }
        return !it.hasNext();
    }

    @Override
    public final int hashCode() {
        // Uses the List hash formula: start at 1, then multiply by 31 and add each element's hash.
        // For elements hashing to 2 and 3 the result is (1*31+2)*31+3 = 1026.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public int copyInto(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableList subList(int i, int i2) {
        IndexChecks.checkRange(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 != 0) {
            return new ImmutableSubList(this, i, i3);
        }
        return RegularImmutableList.EMPTY;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        int size = size();
        if (i >= 0 && i <= size) {
            if (isEmpty()) {
                return EMPTY_LIST_ITERATOR;
            }
            return new ImmutableListIterator(this, i);
        }
        throw new IndexOutOfBoundsException(IndexChecks.outOfRangeMessage(i, size, "index"));
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
