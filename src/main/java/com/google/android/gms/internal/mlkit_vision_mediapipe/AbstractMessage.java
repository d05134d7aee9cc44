/*
 * Serializes a message into a byte array or a ByteString. Both methods ask the subclass for its
 * serialized size, allocate an array of exactly that length, let writeTo fill it through a
 * CodedOutputStream wrapped around the array, and flush before returning. Any IOException is
 * rethrown as an unchecked RuntimeException that names the message class, so callers need no
 * checked-exception handling.
 */
package com.google.android.gms.internal.mlkit_vision_mediapipe;

import java.io.IOException;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractBuilder<MessageType, BuilderType>> implements MessageLite {
    protected int memoizedSerializedSize = 0;

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.MessageLite
    public final byte[] toByteArray() {
        try {
            // The array length comes from getSerializedSize, so writeTo must produce exactly that
            // many bytes for the result to be complete.
            byte[] bArr = new byte[getSerializedSize()];
            CodedOutputStream newInstance = CodedOutputStream.newInstance(bArr);
            writeTo(newInstance);
            newInstance.flush();
            return bArr;
        } catch (IOException e) {
            String name = getClass().getName();
            // The extra 72 characters make room for the fixed text around the class name, so the
            // builder need not grow.
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a byte array threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }

    @Override // com.google.android.gms.internal.mlkit_vision_mediapipe.MessageLite
    public final ByteString toByteString() {
        try {
            int serializedSize = getSerializedSize();
            ByteString empty = ByteString.EMPTY;
            byte[] bArr = new byte[serializedSize];
            CodedOutputStream newInstance = CodedOutputStream.newInstance(bArr);
            writeTo(newInstance);
            newInstance.flush();
            // The filled array becomes the ByteString's contents; the EMPTY constant above plays
            // no part in the result.
            return new LiteralByteString(bArr);
        } catch (IOException e) {
            String name = getClass().getName();
            StringBuilder sb = new StringBuilder(name.length() + 72);
            sb.append("Serializing ");
            sb.append(name);
            sb.append(" to a ByteString threw an IOException (should never happen).");
            throw new RuntimeException(sb.toString(), e);
        }
    }

    void setMemoizedSerializedSize(int i) {
        throw null;
    }

    int getMemoizedSerializedSize() {
        throw null;
    }
}
