// Stand-in for the Alipay SDK's triple-DES helper on bytes (the slice names it under this package;
// no file holds it): DESede through javax.crypto with the session key the slice's LetterCodec makes,
// padded or cut to 24 bytes, as paysdk.core.common.encrypt.SymmetricCipher does for text. Returns
// null when it fails.
package app.net.transport.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricCipher {
    public static byte[] encrypt(String key, byte[] data) {
        return run(Cipher.ENCRYPT_MODE, key, data);
    }

    public static byte[] decrypt(String key, byte[] data) {
        return run(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] run(int mode, String key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 24), "DESede"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
