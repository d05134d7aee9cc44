/*
 * Pairs packed message bytes with the flag that tells LetterCodec.decode whether to decompress the
 * body section.
 */
package app.net.transport.letter;

final class EncodedPayload {
    private final boolean compressed;
    private final byte[] data;

    EncodedPayload(boolean compressed, byte[] data) {
        this.compressed = compressed;
        this.data = data;
    }

    boolean isCompressed() {
        return compressed;
    }

    byte[] getData() {
        return data;
    }
}
