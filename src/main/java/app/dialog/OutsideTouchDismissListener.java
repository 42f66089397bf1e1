/*
 * Passes touches that land outside a dialog's content view on to the dialog itself. The content
 * view's bounds are shifted by the left and top of the rectangle given at construction, and
 * touches inside those bounds are left unconsumed.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchDismissListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;

    public OutsideTouchDismissListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        int left = findViewById.getLeft() + this.left;
        int top = findViewById.getTop() + this.top;
        // E.g. content at (10,20) sized 100x50 with offset (5,5) covers x from 15 to 115 and y
        // from 25 to 75.
        if (new RectF(left, top, findViewById.getWidth() + left, findViewById.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        // A copy is changed and sent, so the original event is left as it is.
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // A release outside the content is reported to the dialog as ACTION_OUTSIDE
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
