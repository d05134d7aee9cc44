/*
 * Serializes typed fields into an Android Parcel, each behind an int header that carries its field
 * id. Fixed-size values use a short header with the byte size in the upper 16 bits.
 * Variable-length values use beginVariableData, which writes a long-header marker and a
 * placeholder size. After the payload is written, finishVariableData seeks back and patches in the
 * real byte count. The outer object is framed the same way through beginObjectHeader and
 * finishObjectHeader, so each begin must be paired with its finish, with every field written in
 * between. Writers for nullable values either skip the field or write a zero-size header,
 * depending on writeNull.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Writes values into a parcel, each behind a field header.
 */
public class SafeParcelFieldWriter {
    /**
     * A long takes 8 bytes, so the short header carries size 8; for example, id 2 gives header
     * 0x00080002, followed by the value.
     */
    public static void writeLong(@NonNull Parcel parcel, int id, long value) {
        writeHeader(parcel, id, 8);
        parcel.writeLong(value);
    }

    // Begins the outer object with the fixed header id 20293.
    public static int beginObjectHeader(@NonNull Parcel parcel) {
        // Fields written after this call land inside the object's payload, so their bytes are
        // counted in the size that finishObjectHeader patches in.
        return beginVariableData(parcel, 20293);
    }

    /**
     * objectStart must be the value beginObjectHeader returned, because the size is patched into the header
     * just before that position.
     */
    public static void finishObjectHeader(@NonNull Parcel parcel, int objectStart) {
        finishVariableData(parcel, objectStart);
    }

    /**
     * The boolean takes a full 4-byte int, 1 for true and 0 for false, so the header size is 4
     * like writeInt.
     */
    public static void writeBoolean(@NonNull Parcel parcel, int id, boolean value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * With a null value and writeNull false, nothing at all is written and the field is absent.
     * With writeNull true, a short header with size 0 records the field as present but null. The
     * other nullable writers below follow the same rule.
     */
    public static void writeBundle(@NonNull Parcel parcel, int id, @NonNull Bundle bundle, boolean writeNull) {
        if (bundle == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        // The bytes written by Parcel.writeBundle form the payload, and the patched size counts
        // all of them.
        int objectHeader = beginVariableData(parcel, id);
        parcel.writeBundle(bundle);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeIBinder(@NonNull Parcel parcel, int id, @NonNull IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        parcel.writeStrongBinder(binder);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeFloat(@NonNull Parcel parcel, int id, float value) {
        writeHeader(parcel, id, 4);
        parcel.writeFloat(value);
    }

    public static void writeInt(@NonNull Parcel parcel, int id, int value) {
        writeHeader(parcel, id, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(@NonNull Parcel parcel, int id, @NonNull int[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        // Parcel.writeIntArray writes a length followed by the elements, so {5, 6} gives a 12-byte
        // payload: 4 bytes of length and 8 of data.
        parcel.writeIntArray(values);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeParcel(@NonNull Parcel parcel, int id, @NonNull Parcel source, boolean writeNull) {
        if (source == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        // Copies the source's bytes from offset 0 up to its dataSize, whatever the source's
        // current position is; a 24-byte source gives a 24-byte payload.
        parcel.appendFrom(source, 0, source.dataSize());
        finishVariableData(parcel, objectHeader);
    }

    public static void writeParcelable(@NonNull Parcel parcel, int id, @NonNull Parcelable parcelable, int flags, boolean writeNull) {
        if (parcelable == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        // The payload is only what the object's own writeToParcel emits, with the given flags
        // passed through.
        parcelable.writeToParcel(parcel, flags);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeString(@NonNull Parcel parcel, int id, @NonNull String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        parcel.writeString(value);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeStringList(@NonNull Parcel parcel, int id, @NonNull List<String> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        parcel.writeStringList(list);
        finishVariableData(parcel, objectHeader);
    }

    public static void writeStringArray(@NonNull Parcel parcel, int id, @NonNull String[] values, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        parcel.writeStringArray(values);
        finishVariableData(parcel, objectHeader);
    }

    /**
     * The flags are passed to every non-null element's writeToParcel.
     */
    public static <T extends Parcelable> void writeTypedArray(@NonNull Parcel parcel, int id, @NonNull T[] values, int flags, boolean writeNull) {
        if (values == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        int length = values.length;
        // Layout: element count, then per element either 0 for null or a size-prefixed object from
        // writeTypedItemWithSize.
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable value = values[index];
            if (value == null) {
                // A null element is written as a bare 0 in place of a size, and no object bytes
                // follow.
                parcel.writeInt(0);
            } else {
                writeTypedItemWithSize(parcel, value, flags);
            }
        }
        finishVariableData(parcel, objectHeader);
    }

    /**
     * Unlike writeTypedArray, this takes no flags, and each element is written with flags 0.
     */
    public static <T extends Parcelable> void writeTypedList(@NonNull Parcel parcel, int id, @NonNull List<T> list, boolean writeNull) {
        if (list == null) {
            if (writeNull) {
                writeHeader(parcel, id, 0);
                return;
            }
            return;
        }
        int objectHeader = beginVariableData(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable value = list.get(index);
            if (value == null) {
                parcel.writeInt(0);
            } else {
                writeTypedItemWithSize(parcel, value, 0);
            }
        }
        finishVariableData(parcel, objectHeader);
    }

    // Writes the payload size into the header written by beginVariableData.
    private static void finishVariableData(@NonNull Parcel parcel, int objectStart) {
        // The end of the payload is captured before seeking back, because the seek changes the
        // position.
        int dataPosition = parcel.dataPosition();
        // The size word sits 4 bytes before the payload start, since beginVariableData returns the position
        // after id and placeholder. Example: header at 100, payload starts at 108, data ends at
        // 140, so 32 is written at 104.
        parcel.setDataPosition(objectStart - 4);
        parcel.writeInt(dataPosition - objectStart);
        // Restoring the end position makes the next field append after this payload; without it,
        // the next write would overwrite the payload.
        parcel.setDataPosition(dataPosition);
    }

    // Writes a long header with a placeholder size and returns where the payload starts.
    private static int beginVariableData(@NonNull Parcel parcel, int id) {
        // Setting the upper 16 bits to all ones marks a long header while keeping the id in the
        // low bits; for example, id 5 gives 0xffff0005.
        parcel.writeInt(id | 0xffff0000);
        // Placeholder size, which finishVariableData overwrites once the payload length is known.
        parcel.writeInt(0);
        // The returned position is 8 bytes past the header start, just after the id and the
        // placeholder.
        return parcel.dataPosition();
    }

    // Short header: field id in the low 16 bits, size in the high 16 bits.
    private static void writeHeader(@NonNull Parcel parcel, int id, int size) {
        // Example: id 3, size 4 gives 0x00040003. A size of 0xffff would look like the long-header
        // marker from beginVariableData.
        parcel.writeInt(id | (size << 16));
    }

    // Writes a marker, then the object, then replaces the marker with the object's size.
    private static <T extends Parcelable> void writeTypedItemWithSize(@NonNull Parcel parcel, T parcelable, int flags) {
        // Remembers where the marker goes so that its slot can be overwritten with the size
        // afterwards.
        int sizePosition = parcel.dataPosition();
        parcel.writeInt(1);
        int startPosition = parcel.dataPosition();
        parcelable.writeToParcel(parcel, flags);
        int endPosition = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        // The size counts only the object's bytes, not the marker; for example, a marker at 200
        // and an object from 204 to 236 puts 32 at 200.
        parcel.writeInt(endPosition - startPosition);
        parcel.setDataPosition(endPosition);
    }
}
