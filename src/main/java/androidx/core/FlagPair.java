/*
 * Holds two boolean flags without changing them; the getters return them as stored.
 */
package androidx.core;

public final class FlagPair {
    public final boolean first;
    public final boolean second;

    public FlagPair(boolean z,boolean z2){
        this.first=z;
        this.second=z2;
    }
    public final boolean getSecond(){
        return this.second;
    }
    public final boolean getFirst(){
        return this.first;
    }
}
