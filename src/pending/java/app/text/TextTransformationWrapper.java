/*
 * Layers emoji processing over an optional wrapped TransformationMethod. Outside edit mode, text
 * goes through the wrapped method and then through TextEmojiProcessor when its load state is 1.
 */
package app.text;

import app.platform.TextEmojiProcessor;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TextTransformationWrapper implements TransformationMethod {

    public final TransformationMethod wrapped;

    public TextTransformationWrapper(TransformationMethod transformationMethod) {
        this.wrapped = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        CharSequence charSequence2 = charSequence;
        // In edit mode the original text comes back, skipping both steps.
        if (!view.isInEditMode()) {
            TransformationMethod transformationMethod = this.wrapped;
            if (transformationMethod != null) {
                charSequence2 = transformationMethod.getTransformation(charSequence, view);
            }
            // Processing spans the whole text, from 0 to its length. Null text or any other load
            // state returns the wrapped result unchanged.
            return (charSequence2 == null || TextEmojiProcessor.getInstance().getLoadState() != 1) ? charSequence2 : TextEmojiProcessor.getInstance().process(0, charSequence2.length(), charSequence2);
        }
        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        // With no wrapped method, focus changes are ignored.
        TransformationMethod transformationMethod = this.wrapped;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
