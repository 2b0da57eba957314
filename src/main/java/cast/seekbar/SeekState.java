/*
 * Seek position holder whose identity rests on index alone, ignoring offset and active.
 */
package cast.seekbar;

public final class SeekState {
    public int index;
    public int offset;
    public boolean active;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekState)) {
            return false;
        }
        // States that differ only in offset or active compare equal.
        return this.index == ((SeekState)obj).index;
    }

    public final int hashCode() {
        // This gives the same value as the index itself, in line with equals.
        return Integer.valueOf(this.index).hashCode();
    }
}
