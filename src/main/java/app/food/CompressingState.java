/*
 * Compressing processing state with no stored progress: every CompressingState equals every other,
 * shares one hash code and prints progress as 0.0.
 */
package app.food;

public final class CompressingState extends ProcessingState {
    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CompressingState) && Float.compare(0.0f, 0.0f) == 0);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "Compressing(progress=0.0)";
    }
}
