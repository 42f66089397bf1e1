/*
 * Holds four L4.c_2 corners in final fields, plus a shared zero-size L4.a_2. The constructor takes
 * them in the order top-left, top-right, bottom-left, bottom-right.
 */
package app.ui.shape;

public final class ShapeCorners {
    public static final L4.a_2 zeroCornerSize = new L4.a_2(0.0f);
    public final L4.c_2 topLeft;
    public final L4.c_2 bottomLeft;
    public final L4.c_2 bottomRight;
    public final L4.c_2 topRight;

    public ShapeCorners(L4.c_2 topLeftCorner, L4.c_2 topRightCorner, L4.c_2 bottomLeftCorner, L4.c_2 bottomRightCorner) {
        this.topLeft = topLeftCorner;
        this.topRight = topRightCorner;
        this.bottomLeft = bottomLeftCorner;
        this.bottomRight = bottomRightCorner;
    }
}
