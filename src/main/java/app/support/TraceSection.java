/*
 * Wraps androidx Trace so every section name passes through truncateName first. create begins a
 * section and returns an AutoCloseable whose close ends it, letting try-with-resources bracket a
 * traced block; async sections instead pair begin and end by the same name and cookie.
 */
package app.support;

import androidx.annotation.NonNull;
import androidx.tracing.Trace;

public final class TraceSection implements AutoCloseable {
    private TraceSection(String sectionName) {
        beginSection(sectionName);
    }

    public static void beginSection(@NonNull String sectionName) {
        Trace.beginSection(TraceSection.truncateName(sectionName));
    }

    public static void beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(TraceSection.truncateName(sectionName), cookie);
    }

    /**
     * A 124-character name becomes its first 124 characters plus "...", 127 in all, while a
     * 123-character name passes through unchanged.
     */
    private static String truncateName(@NonNull String sectionName) {
        // Long names are cut to 124 characters and marked with an ellipsis.
        return (sectionName.length() >= 124) ? sectionName.substring(0, 124) + "..." : sectionName;
    }

    public static void endSection() throws RuntimeException {
        Trace.endSection();
    }

    public static void endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(TraceSection.truncateName(sectionName), cookie);
    }

    public static TraceSection create(String sectionName) {
        return new TraceSection(sectionName);
    }

    @Override
    public void close() {
        TraceSection.endSection();
    }
}
