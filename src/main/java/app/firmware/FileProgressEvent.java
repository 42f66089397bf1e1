/*
 * Immutable value carrying one int percentage, set once in the constructor. Two instances are
 * equal exactly when their percentages match, hashCode is that int's hash, and toString labels it
 * FirmwareProgress.
 */
package app.firmware;

public final class FileProgressEvent {
    public final int percentage;

    public FileProgressEvent(int i) {
        this.percentage = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileProgressEvent)) {
            return false;
        }
        return this.percentage == ((FileProgressEvent) obj).percentage;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.percentage);
    }

    @Override
    public final String toString() {
        return "FirmwareProgress(percentage=" + this.percentage + ")";
    }
}
