/*
 * Builds, once at class load, a map from the five named XML entities to one-character arrays, and
 * two W8.f_2 objects from patterns for hexadecimal and decimal numeric references. The names are
 * paired with characters, turned into a map through C_2.T, and then copied into a LinkedHashMap.
 */
package app.markup;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import t7.j;

import u7.C_2;
import u7.D_2;

public abstract class XmlEntities {
    public static final LinkedHashMap namedEntities;
    public static final W8.f_2 hexReferencePattern = new W8.f_2("#x([0-9a-fA-F]+)");
    public static final W8.f_2 decimalReferencePattern = new W8.f_2("#([0-9]+)");

    static {
        j[] pairs = new j[5];
        pairs[0] = new j("lt", Character.valueOf('<'));
        pairs[1] = new j("gt", Character.valueOf('>'));
        pairs[2] = new j("amp", Character.valueOf('&'));
        pairs[3] = new j("apos", Character.valueOf('\''));
        pairs[4] = new j("quot", Character.valueOf('"'));
        Map map = C_2.T(pairs);
        // The capacity comes from D_2.O applied to the entry count, five here.
        LinkedHashMap linkedHashMap = new LinkedHashMap<>(D_2.O(map.size()));

        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Character charValue = (Character) entry.getValue();
            // Wraps each character in a one-element array, so "amp" maps to {'&'}.
            char[] chars = new char[]{charValue};
            linkedHashMap.put(key, chars);
        }

        namedEntities = linkedHashMap;
    }
}
