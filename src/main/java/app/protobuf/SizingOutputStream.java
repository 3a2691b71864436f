/*
 * Measures how many bytes a writer produces without keeping any of them.
 */
package app.protobuf;

import java.io.OutputStream;

/**
 * An output stream that only counts the bytes written to it.
 */
public final class SizingOutputStream extends OutputStream {
    public long count;

    @Override
    public final void write(int b) {
        this.count++;
    }

    @Override
    public final void write(byte[] b) {
        this.count += b.length;
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        // Counts len only; off and the array contents are never read.
        this.count += len;
    }
}
