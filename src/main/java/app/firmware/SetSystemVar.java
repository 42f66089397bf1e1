/*
 * Field-less value type: every SetSystemVar equals every other, hashCode is the constant 10 + 5 *
 * 31 = 165, and toString always reports connectedPeriodSec=5 and disconnectedPeriodMin=10.
 */
package app.firmware;

public final class SetSystemVar {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetSystemVar)) {
            return false;
        }
        ((SetSystemVar) obj).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode((byte) 10) + (Byte.hashCode((byte) 5) * 31);
    }

    @Override
    public final String toString() {
        return "SetSystemVar(connectedPeriodSec=5, disconnectedPeriodMin=10)";
    }
}
