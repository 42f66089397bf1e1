/*
 * Holds six shared ComposableFunction constants. Each is built with its own fixed integer key, the
 * value false, and a content object from either RulesComposables or ButtonLabels.
 */
package app.rules;

import composition.ComposableFunction;

public abstract class CodecConstants {
    /**
     * Each constant is created once at class load, and the same instance is shared by every use.
     */
    public static final ComposableFunction ParserDefault = new ComposableFunction(-759265336, false, RulesComposables.ROW);
    public static final ComposableFunction ParserLenient = new ComposableFunction(1052601639, false, RulesComposables.MENU);
    public static final ComposableFunction WriterDefault = new ComposableFunction(389329204, false, ButtonLabels.SAVE_BUTTON);
    public static final ComposableFunction WriterStrict = new ComposableFunction(309678855, false, RulesComposables.ARROW);
    public static final ComposableFunction EncoderDefault = new ComposableFunction(-2044753102, false, ButtonLabels.CANCEL_BUTTON);
    public static final ComposableFunction EncoderStrict = new ComposableFunction(-1341537111, false, ButtonLabels.OK_BUTTON);
}
