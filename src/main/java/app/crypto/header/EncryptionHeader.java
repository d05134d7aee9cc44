package app.crypto.header;

import com.microsoft.schemas.office.x2006.encryption.STCipherAlgorithm;
import com.microsoft.schemas.office.x2006.encryption.STCipherChaining;
import com.microsoft.schemas.office.x2006.encryption.STHashAlgorithm;

import org.apache.xmlbeans.XmlObject;

/**
 * XML-bound header listing cipher, chaining mode, hash algorithm, sizes and encrypted key
 * material, typed by the Office 2006 encryption schema enums.
 */
public interface EncryptionHeader extends XmlObject {
    STHashAlgorithm.Enum getHashAlgorithm();

    void setKeySize(int i);

    int getKeySize();

    void setBlockSize(int i);

    byte[] getSalt();

    void setSalt(byte[] salt);

    byte[] getVerifier();

    void setChainingMode(STCipherChaining.Enum et);

    STCipherChaining.Enum getChainingMode();

    void setSaltSize(int i);

    /**
     * The data size is a long, unlike the int key, block, salt and verifier sizes.
     */
    long getDataSize();

    void setDataSize(long j);

    void setHashAlgorithm(STHashAlgorithm.Enum et);

    int getBlockSize();

    void setVerifier(byte[] verifier);

    void setCipherAlgorithm(STCipherAlgorithm.Enum et);

    STCipherAlgorithm.Enum getCipherAlgorithm();

    void setEncryptedKey(byte[] encryptedKey);

    byte[] getEncryptedKey();

    void setVerifierSize(int i);

    int getVerifierSize();

    byte[] getEncryptedVerifierHash();

    void setEncryptedVerifierHash(byte[] encryptedVerifierHash);
}
