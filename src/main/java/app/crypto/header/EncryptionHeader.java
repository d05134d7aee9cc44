/*
 * XmlBeans schema type that holds the parameters for encrypting a document: the cipher algorithm,
 * chaining mode and hash algorithm (enumerations from the Office 2006 encryption schema), the key,
 * block, salt and verifier sizes, and the salt, verifier, encrypted key and encrypted verifier
 * hash bytes. Most values have a matching getter and setter.
 */
package app.crypto.header;

import com.microsoft.schemas.office.x2006.encryption.STCipherAlgorithm;
import com.microsoft.schemas.office.x2006.encryption.STCipherChaining;
import com.microsoft.schemas.office.x2006.encryption.STHashAlgorithm;

import org.apache.xmlbeans.XmlObject;

public interface EncryptionHeader extends XmlObject {
    STHashAlgorithm.Enum getHashAlgorithm();

    void setKeySize(int keySize);

    int getKeySize();

    void setBlockSize(int blockSize);

    byte[] getSalt();

    void setSalt(byte[] salt);

    byte[] getVerifier();

    void setChainingMode(STCipherChaining.Enum chainingMode);

    STCipherChaining.Enum getChainingMode();

    void setSaltSize(int saltSize);

    /**
     * The data size is a long, while the other sizes are ints.
     */
    long getDataSize();

    void setDataSize(long dataSize);

    void setHashAlgorithm(STHashAlgorithm.Enum hashAlgorithm);

    int getBlockSize();

    void setVerifier(byte[] verifier);

    void setCipherAlgorithm(STCipherAlgorithm.Enum cipherAlgorithm);

    STCipherAlgorithm.Enum getCipherAlgorithm();

    void setEncryptedKey(byte[] encryptedKey);

    byte[] getEncryptedKey();

    void setVerifierSize(int verifierSize);

    int getVerifierSize();

    byte[] getEncryptedVerifierHash();

    void setEncryptedVerifierHash(byte[] encryptedVerifierHash);
}
