/*
 * Measures to a zero-size layout while handing a layout direction to its owner, and chooses how to
 * treat the owner by mode. Mode 0 treats the owner as a Renderer and sets its layoutDirection
 * field; any other mode treats it as a TabSlot and calls setParentLayoutDirection.
 */
package layouts;

import ui.LayoutDirection;

import views.TabPlaceholder;
import views.TabSlot;

import java.util.List;

import measure.MeasurePolicy;
import measure.MeasureResult;
import measure.MeasureScope;

import collections.Alignment;

import nodes.LayoutOwner;

public final class LayoutMeasurePolicy implements MeasurePolicy {
    public final int mode;
    public final LayoutDirection direction;
    public final LayoutOwner owner;

    public LayoutMeasurePolicy(LayoutOwner owner, LayoutDirection layoutDirection, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.direction = layoutDirection;
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List list, long constraints) {
        MeasureResult measureResult;
        switch (this.mode) {
            default: {
                ((TabSlot)this.owner).setParentLayoutDirection(this.direction);
                measureResult = measureScope.layout(0, 0, Alignment.DEFAULT, TabPlaceholder.DEFAULT);
                break;
            }
            case 0: {
                ((Renderer)this.owner).layoutDirection = this.direction;
                measureResult = measureScope.layout(0, 0, Alignment.DEFAULT, EmptyPlacement.START);
                break;
            }
        }
        return measureResult;
    }
}
