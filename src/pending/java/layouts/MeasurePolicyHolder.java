/*
 * Stacks every child in one box: each child is measured with the incoming constraints, and the
 * layout takes the largest child width and the largest child height. With no children the layout
 * is 0 by 0, a single child is sized and placed through PlaceOne, and two or more are placed by a
 * ListItemHandler over the measured list. A single shared INSTANCE is exposed.
 */
package layouts;

import placing.PlaceOne;

import app.layout.ListItemHandler;

import java.util.ArrayList;
import java.util.List;

import measure.Measurable;
import measure.MeasurePolicy;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.Placeable;

import collections.Alignment;
import collections.ListBuilder;

public final class MeasurePolicyHolder implements MeasurePolicy {
    public static final MeasurePolicyHolder INSTANCE = new MeasurePolicyHolder();

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        // An empty list returns before any child is measured.
        if (list.isEmpty()) {
            return measureScope.layout(0, 0, Alignment.DEFAULT, EmptyPlacement.EMPTY);
        }
        if (list.size() == 1) {
            // A single child skips the list allocation, and the layout takes exactly that child's
            // size.
            Placeable placeable = ((Measurable) list.get(0)).measure(constraints);
            return measureScope.layout(placeable.width, placeable.height, Alignment.DEFAULT, new PlaceOne(placeable, 4));
        }
        ArrayList placeables = new ArrayList(list.size());
        int count = list.size();
        for (int i = 0; i < count; ++i) {
            // All children are measured first, in order, before any sizes are compared.
            placeables.add(((Measurable) list.get(i)).measure(constraints));
        }
        int lastIndex = ListBuilder.lastIndex(placeables);
        int maxWidth = 0;
        int maxHeight = 0;
        // The layout is as large as the widest and the tallest child.
        if (lastIndex >= 0) {
            int index = 0;
            do {
                Placeable placeable = (Placeable)placeables.get(index);
                // For example, widths 40, 100 and 60 with heights 30, 20 and 50 give a layout of
                // 100 by 50.
                maxWidth = Math.max(maxWidth, placeable.width);
                maxHeight = Math.max(maxHeight, placeable.height);
                if (index == lastIndex) break;
                ++index;
            } while (true);
        }
        return measureScope.layout(maxWidth, maxHeight, Alignment.DEFAULT, new ListItemHandler(8, placeables));
    }
}
