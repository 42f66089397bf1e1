/*
 * Builds a MaterialButton background as a RippleDrawable over an InsetDrawable that wraps two
 * shape layers sharing one shape model. getShapeDrawable and getForegroundShape later find layers
 * in that stack by fixed indices, so setShapeAppearance, updateTintColors and the elevation step
 * all depend on the layout that updateBackground creates. updateBackground reads the inset,
 * stroke, tint and ripple fields, so those fields must be set before it runs.
 */
package app.ui.shape;

import L4.f_2;
import L4.g_2;
import L4.k_2;
import L4.v_2;

import Q3.p_2;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Field;

import p1.U_2;

public final class MaterialButtonHelper {
    public final MaterialButton materialButton;
    public k_2 shapeAppearModel;
    public int insetTop;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int cornerRadius;
    public int strokeWidth;
    public ColorStateList strokeColor;
    public PorterDuff.Mode rippleTintMode;
    public ColorStateList rippleColor;
    public ColorStateList backgroundTint;
    public g_2 rippleMask;
    public RippleDrawable rippleDrawable;
    public int elevation;
    public boolean useStrokeAttr = false;

    /**
     * While false, updatePadding rebuilds the whole background after changing insets.
     */
    public boolean initialized = false;
    public boolean checkable = false;
    public boolean pressed;
    public boolean visible = true;

    public MaterialButtonHelper(MaterialButton button, k_2 shapeAppearModel) {
        this.materialButton = button;
        this.shapeAppearModel = shapeAppearModel;
    }

    /**
     * Returns layer 2 when the ripple has more than two layers, layer 1 when it has exactly two,
     * and null when the ripple is missing or has one layer. The ripple from updateBackground holds
     * content and mask, so in that case layer 1, the mask, is returned.
     */
    public final v_2 getForegroundShape() {
        LayerDrawable rippleDrawable = this.rippleDrawable;
        boolean hasLayers = rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 1;
        if (!hasLayers) return null;
        int idx = 2;
        if (this.rippleDrawable.getNumberOfLayers() <= 2)
            idx = 1;
        return (v_2) this.rippleDrawable.getDrawable(idx);
    }

    /**
     * Reaches through ripple layer 0 and its InsetDrawable to the inner two-layer stack: true
     * gives index 0, the stroke-only layer, and false gives index 1, the tinted fill. Returns null
     * before any ripple exists, and a different layer layout makes the casts fail.
     */
    public final g_2 getShapeDrawable(boolean plusOne) {
        LayerDrawable rippleDrawable = this.rippleDrawable;
        boolean hasLayers = rippleDrawable != null && rippleDrawable.getNumberOfLayers() > 0;
        if (!hasLayers) return null;
        LayerDrawable stack = (LayerDrawable)((InsetDrawable)this.rippleDrawable.getDrawable(0)).getDrawable();
        return (g_2) stack.getDrawable(plusOne ? 0 : 1);
    }

    /**
     * Stores the model so later rebuilds use it, then pushes it to whichever shape layers and
     * foreground shape currently exist.
     */
    public final void setShapeAppearance(k_2 shapeAppearModel) {
        this.shapeAppearModel = shapeAppearModel;
        g_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearModel);
        }

        g_2 shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable2 != null) {
            shapeDrawable2.setShapeAppearanceModel(shapeAppearModel);
        }

        v_2 foregroundShape = getForegroundShape();
        if (foregroundShape != null) {
            foregroundShape.setShapeAppearanceModel(shapeAppearModel);
        }
    }

    public final void updatePadding(int top, int bottom) {
        Field f = U_2.a;
        View view = this.materialButton;
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();

        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        // The new insets are stored before the rebuild because updateBackground reads these fields
        // for the InsetDrawable.
        this.insetBottom = bottom;
        this.insetTop = top;
        if (!this.initialized)
            updateBackground();
        // Only the inset change is added, so the button's own padding is kept: with paddingTop 10,
        // old insetTop 4 and top 6, the new top padding is 12.
        view.setPaddingRelative(paddingStart, paddingTop + top - oldInsetTop, paddingEnd, paddingBottom + bottom - oldInsetBottom);
    }

    public final void updateBackground() {
        g_2 drawable = new g_2(this.shapeAppearModel);
        MaterialButton button = this.materialButton;
        drawable.i(button.getContext());
        ColorStateList colorStateList = this.backgroundTint;
        h1.a_2.h(drawable, colorStateList);
        PorterDuff.Mode tintMode = this.rippleTintMode;
        if (tintMode != null) { h1.a_2.i(drawable, tintMode); }

        // The stroke width goes into r.k. The colour is written, and onStateChange run, only when
        // it differs by reference from r.d, so an unchanged list skips the state refresh.
        float width = this.strokeWidth;
        ColorStateList stroke = this.strokeColor;
        f_2 m = drawable.r;
        m.k = width;
        drawable.invalidateSelf();
        if (m.d != stroke) {
            m.d = stroke;
            drawable.onStateChange(drawable.getState());
        }

        // The second layer is tinted with 0 and only carries a stroke, coloured from p_2.u on the
        // button when useStrokeAttr is set and 0 otherwise.
        g_2 shapeDrawable = new g_2(this.shapeAppearModel);
        shapeDrawable.setTint(0);
        width = this.strokeWidth;
        int color;
        if (this.useStrokeAttr) {
            color = p_2.u(button, 2130903314);
        } else {
            color = 0;
        }
        m = shapeDrawable.r;

        m.k = width;
        shapeDrawable.invalidateSelf();
        ColorStateList stroke2 = ColorStateList.valueOf(color);
        m = shapeDrawable.r;
        if (m.d != stroke2) {
            m.d = stroke2;
            shapeDrawable.onStateChange(shapeDrawable.getState());
        }

        this.rippleMask = new g_2(this.shapeAppearModel);
        h1.a_2.g(this.rippleMask, -1);
        ColorStateList rippleColor = this.rippleColor;
        if (rippleColor == null) { rippleColor = ColorStateList.valueOf(0); }

        // Order matters here: the stroke layer is index 0 and the tinted fill is index 1, which
        // getShapeDrawable relies on. LayerDrawable draws the later layer on top.
        Drawable[] drawables = { shapeDrawable, drawable };
        LayerDrawable nestedShape = new LayerDrawable(drawables);
        int insetLeft = this.insetLeft;
        int insetTop = this.insetTop;
        int insetRight = this.insetRight;
        int insetBottom = this.insetBottom;
        InsetDrawable inset = new InsetDrawable(nestedShape, insetLeft, insetTop, insetRight, insetBottom);

        RippleDrawable rippleDrawable = new RippleDrawable(rippleColor, inset, this.rippleMask);
        this.rippleDrawable = rippleDrawable;
        button.setInternalBackground(rippleDrawable);
        // Elevation and the button's drawable state reach the fill layer only after the ripple
        // field is assigned, because getShapeDrawable reads the layers through that field.
        g_2 background = getShapeDrawable(false);
        if (background != null) {
            background.j(this.elevation);
            background.setState(button.getDrawableState());
        }
    }

    /**
     * Re-applies strokeWidth and strokeColor to the fill layer, then the stroke layer's width and
     * colour. The stroke layer is updated only when the fill layer exists, and nothing happens
     * before updateBackground has run.
     */
    public final void updateTintColors() {
        g_2 shapeDrawable = getShapeDrawable(false);
        g_2 strokeShapeDrawable = getShapeDrawable(true);
        if (shapeDrawable != null) {
            float width = this.strokeWidth;
            ColorStateList stroke = this.strokeColor;
            f_2 m = shapeDrawable.r;
            m.k = width;
            shapeDrawable.invalidateSelf();
            if (m.d != stroke) {
                m.d = stroke;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }

            if (strokeShapeDrawable != null) {
                width = this.strokeWidth;
                int color;
                if (this.useStrokeAttr) {
                    color = p_2.u(this.materialButton, 2130903314);
                } else {
                    color = 0;
                }

                m = strokeShapeDrawable.r;
                m.k = width;

                strokeShapeDrawable.invalidateSelf();
                ColorStateList stroke2 = ColorStateList.valueOf(color);
                m = strokeShapeDrawable.r;
                if (m.d != stroke2) {
                    m.d = stroke2;
                    strokeShapeDrawable.onStateChange(strokeShapeDrawable.getState());
                }
            }
        }
    }


}
