/*
 * Turns a Letter into a length-prefixed byte payload and back, with optional compression and
 * encryption of the body. encode writes the envelope and the body as sections. With encryption on,
 * it also puts the session key, wrapped with GatewayConfig.publicKey, between them and encrypts
 * the body with that key. decode reads the envelope and one body section, then decrypts it with
 * the same session key, so a reply must be decoded by the instance that encoded its request.
 */
package app.net.transport.letter;

import app.config.GatewayConfig;
import app.net.transport.crypto.Compressor;
import app.net.transport.crypto.Signer;
import app.net.transport.crypto.SymmetricCipher;

import com.alipay.sdk.util.ErrorLogger;
import com.alipay.sdk.util.Oooo0;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Locale;

public final class LetterCodec {
    private boolean encrypted;
    /**
     * Set once per instance from Oooo0.OooO0o0(24); it encrypts outgoing bodies and decrypts
     * incoming ones.
     */
    private String sessionKey;

    public LetterCodec(boolean encrypted) {
        this.encrypted = encrypted;
        sessionKey = Oooo0.OooO0o0(24);
    }

    private static int parseLength(String str) {
        return Integer.parseInt(str);
    }

    private static String formatLength(int length) {
        // Zero-pads to five digits, so 42 becomes "00042"; decode reads exactly five bytes per
        // length, so each section must stay below 100000 bytes.
        return String.format(Locale.US, "%05d", length);
    }

    private static byte[] decryptBytes(String key, byte[] data) {
        return SymmetricCipher.decrypt(key, data);
    }

    private static byte[] encryptBytes(String key, byte[] data) {
        return SymmetricCipher.encrypt(key, data);
    }

    private static byte[] deriveKeyBytes(String sessionKey, String publicKey) {
        return Signer.encrypt(sessionKey, publicKey);
    }

    // Each section is written as a 5-digit decimal length followed by its bytes
    private static byte[] packSections(byte[]... sections) {
        // Returns null when no sections are given, and also when writing fails, after logging.
        if (sections == null || sections.length == 0)
            return null;
        byte[] result = null;
        ByteArrayOutputStream byteOut = null;
        DataOutputStream out = null;
        try {
            byteOut = new ByteArrayOutputStream();
            out = new DataOutputStream(byteOut);
            for (byte[] section : sections) {
                out.write(formatLength(section.length).getBytes());
                out.write(section);
            }
            out.flush();
            result = byteOut.toByteArray();
        } catch (Exception e) {
            ErrorLogger.logException(e);
        } finally {
            try {
                if (byteOut != null) {
                    byteOut.close();
                }
            } catch (Exception e) {
            }
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    public Letter decode(EncodedPayload payload) {
        ByteArrayInputStream input = null;
        String envelop = null;
        String body = null;

        try {
            input = new ByteArrayInputStream(payload.getData());

            // 读取信封数据
            byte[] envelopLength = new byte[5];
            // The envelope is kept as plain bytes even in encrypted mode; only the body is
            // decrypted below.
            input.read(envelopLength);
            byte[] envelopData = new byte[parseLength(new String(envelopLength))];
            input.read(envelopData);
            envelop = new String(envelopData);

            // 读取报文数据
            byte[] bodyLength = new byte[5];
            input.read(bodyLength);
            // A non-numeric prefix makes parseInt throw, and the catch below logs it while keeping
            // whatever was already read.
            int length = parseLength(new String(bodyLength));
            // A zero length leaves body null, so the Letter carries only its envelope.
            if (length > 0) {
                byte[] bodyData = new byte[length];
                input.read(bodyData);
                // Decryption comes before decompression, which reverses encode's order of
                // compressing and then encrypting.
                if (encrypted)
                    bodyData = decryptBytes(sessionKey, bodyData);
                if (payload.isCompressed())
                    bodyData = Compressor.decompress(bodyData);
                body = new String(bodyData);
            }

        } catch (Exception e) {
            ErrorLogger.logException(e);
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
            }
        }

        // A failure after the envelope was read still yields a Letter with a null body; null is
        // returned only when nothing was read.
        if (envelop == null && body == null)
            return null;
        return new Letter(envelop, body);
    }

    public EncodedPayload encode(Letter message, boolean compression) {
        if (message == null)
            return null;
        byte[] env = message.getEnvelop().getBytes();
        byte[] buf = message.getBody().getBytes();

        if (compression) {
            try {
                buf = Compressor.compress(buf);
            } catch (Exception e) {
                // If compression fails, the flag is cleared so the payload reports the body as
                // uncompressed and decode skips decompressing it.
                compression = false;
            }
        }
        byte[] data;
        // Encrypted payloads carry three sections: the envelope, the session key wrapped with the
        // gateway public key, and the encrypted body.
        if (encrypted)
            data = packSections(env, deriveKeyBytes(sessionKey, GatewayConfig.publicKey), encryptBytes(sessionKey, buf));
        else
            data = packSections(env, buf);
        return new EncodedPayload(compression, data);
    }
}
