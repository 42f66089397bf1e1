/*
 * Holds two immutable flags, whether a link is connected and whether data was sent, with value
 * equality, a hash and a text form all built from both. A change means building a new instance,
 * directly or through copy.
 */
package eld.model;

public final class LocalConnectionState {
    public final boolean connected;
    public final boolean sentData;

    public LocalConnectionState(boolean connected, boolean sentData) {
        this.connected = connected;
        this.sentData = sentData;
    }

    // Each set bit of mask takes that value from the given state instead of the argument.
    public static LocalConnectionState copy(LocalConnectionState localConnectionState, boolean isConnected, boolean isSentData, int mask) {
        // Bit 1 keeps the old connected flag and bit 2 the old sentData flag; for example mask 3
        // returns a state equal to the given one, while mask 0 uses both arguments.
        if ((mask & 1) != 0) {
            isConnected = localConnectionState.connected;
        }
        if ((mask & 2) != 0) {
            isSentData = localConnectionState.sentData;
        }
        return new LocalConnectionState(isConnected, isSentData);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LocalConnectionState)) {
            return false;
        }
        LocalConnectionState localConnectionState = (LocalConnectionState) other;
        if (this.connected != localConnectionState.connected) {
            return false;
        }
        if (this.sentData != localConnectionState.sentData) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the connected hash plus the sentData hash, so two equal states
        // always give the same hash.
        return Boolean.hashCode(this.sentData) + (Boolean.hashCode(this.connected) * 31);
    }

    @Override
    public final String toString() {
        // The text is labelled EldConnectState rather than with the class name, so searches in
        // logs must use that label.
        return "EldConnectState(isConnected=" + this.connected + ", isSentData=" + this.sentData + ")";
    }
}
