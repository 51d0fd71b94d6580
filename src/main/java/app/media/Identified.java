/*
 * Base type whose integer key is fixed at zero; equality and hashing go by that key, and getId
 * returns -1 unless a subclass overrides it, as Post does.
 */
package app.media;

public class Identified {
    public final int key;

    public Identified() {
        key = 0;
    }

    public long getId() {
        return -1L;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Identified)) return false;
        return key == ((Identified) o).key;
    }

    @Override
    public int hashCode() {
        return key;
    }
}
