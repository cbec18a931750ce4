/*
 * Static helpers that forward to two overloads of a on the output object, each with 0 appended as
 * the last argument; readSample returns the int that call produces.
 */
package androidx.core;

public abstract class ExoExtractorUtil {
    public static void writeSample(
            com.applovin.exoplayer2.e.x output, com.applovin.exoplayer2.l.y data, int length
    ) {
        output.a(data, length, 0);
    }

    public static int readSample(
            com.applovin.exoplayer2.e.x output, com.applovin.exoplayer2.k.g input, int length, boolean allowEndOfInput
    ) {
        try {
            return output.a(input, length, allowEndOfInput, 0);
        } catch (Throwable thrown) {
            // rethrow never returns; the caught throwable leaves as it is, neither wrapped nor
            // declared.
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
