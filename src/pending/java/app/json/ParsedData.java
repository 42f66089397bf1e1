/*
 * ElementKey tagged TYPE_J whose set and items list come from a SetBuilder's set and list.
 */
package app.json;

import app.util.collections.SetBuilder;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ParsedData extends ElementKey {
    public final ArrayList items;

    public ParsedData(SetBuilder setBuilder) {
        super(TokenType.TYPE_J, (LinkedHashSet) setBuilder.set);
        this.items = (ArrayList) setBuilder.list;
    }
}
