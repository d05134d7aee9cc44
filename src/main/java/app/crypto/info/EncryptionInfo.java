/*
 * XmlBeans schema type that stores a salt, a verifier and a verifier hash as byte arrays.
 */
package app.crypto.info;

import org.apache.xmlbeans.XmlObject;

public interface EncryptionInfo extends XmlObject {
    byte[] getSalt();

    void setSalt(byte[] salt);

    byte[] getVerifier();

    void setVerifier(byte[] verifier);

    void setVerifierHash(byte[] verifierHash);

    byte[] getVerifierHash();
}
