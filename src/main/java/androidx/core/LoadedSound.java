/*
 * An immutable value that pairs an integer id with a loaded flag; two values are equal when both
 * fields match, and the hash is 31 times the id hash plus the flag hash.
 */
package androidx.core;

public final class LoadedSound {
    public final int id;
    public final boolean isLoaded;

    public LoadedSound(int id, boolean isLoaded) {
        this.id = id;
        this.isLoaded = isLoaded;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isLoaded() {
        return this.isLoaded;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LoadedSound)) {
            return false;
        } else {
            LoadedSound sound = (LoadedSound)other;
            if (this.id != sound.id) {
                return false;
            } else {
                return this.isLoaded == sound.isLoaded;
            }
        }
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        // For id 3 and loaded true: 3 * 31 + 1231 = 1324.
        return idHash * 31 + Boolean.hashCode(this.isLoaded);
    }

    public String toString() {
        // toString labels the value SoundPoolItem.
        return "SoundPoolItem(id=" + this.id + ", isLoaded=" + this.isLoaded + ")";
    }
}
