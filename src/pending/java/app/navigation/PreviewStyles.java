/*
 * Creates nine ComposableFunction constants when the class loads. Each one pairs a fixed integer
 * key, a false flag and one PreviewContent entry, with styleA through styleI taking contentA
 * through contentI in the same order.
 */
package app.navigation;

import app.compose.ComposableFunction;

public abstract class PreviewStyles {
    public static final ComposableFunction styleA;
    public static final ComposableFunction styleB;
    public static final ComposableFunction styleC;
    public static final ComposableFunction styleD;
    public static final ComposableFunction styleE;
    public static final ComposableFunction styleF;
    public static final ComposableFunction styleG;
    public static final ComposableFunction styleH;
    public static final ComposableFunction styleI;

    static {
        // Reading PreviewContent.contentA first triggers PreviewContent's own class
        // initialization, if that has not run yet.
        PreviewContent previewContent = PreviewContent.contentA;

        // Only the key and the content differ between styles, and the second argument is false in
        // all nine.
        styleA = new ComposableFunction(-138435376, false, previewContent);
        PreviewContent previewContent2 = PreviewContent.contentB;

        styleB = new ComposableFunction(-1552220167, false, previewContent2);
        PreviewContent previewContent3 = PreviewContent.contentC;

        styleC = new ComposableFunction(-2036494928, false, previewContent3);
        PreviewContent previewContent4 = PreviewContent.contentD;

        styleD = new ComposableFunction(-1958373839, false, previewContent4);
        PreviewContent previewContent5 = PreviewContent.contentE;

        styleE = new ComposableFunction(-1880252750, false, previewContent5);
        PreviewContent previewContent6 = PreviewContent.contentF;

        styleF = new ComposableFunction(-1802131661, false, previewContent6);
        PreviewContent previewContent7 = PreviewContent.contentG;

        styleG = new ComposableFunction(-1724010572, false, previewContent7);
        PreviewContent previewContent8 = PreviewContent.contentH;

        styleH = new ComposableFunction(-1645889483, false, previewContent8);
        PreviewContent previewContent9 = PreviewContent.contentI;

        // This is the last style built. Each styleX field is final and is set exactly once in this
        // block.
        styleI = new ComposableFunction(-1567768394, false, previewContent9);
    }
}
