/*
 * Mutable value holder for six seek bar settings whose equality and hash use all six fields.
 */
package cast.seekbar;

import util.HashUtil;

public final class SeekConfig {
    public int start;
    public int end;
    public int current;
    public int total;
    public int step;
    public boolean enabled;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekConfig)) {
            return false;
        }
        // Two configs are equal only when every field matches, enabled included.
        return this.start == ((SeekConfig) obj).start && this.end == ((SeekConfig) obj).end && this.current == ((SeekConfig) obj).current && this.total == ((SeekConfig) obj).total && this.step == ((SeekConfig) obj).step && this.enabled == ((SeekConfig) obj).enabled;
    }

    public final int hashCode() {
        // The hash covers the same six fields, so changing any of them after putting the object in
        // a hash-based collection changes its hash.
        return HashUtil.hash(this.start, this.end, this.current, this.total, this.step, this.enabled);
    }
}
