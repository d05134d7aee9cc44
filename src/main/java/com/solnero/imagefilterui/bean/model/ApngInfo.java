/*
 * Splits an animated PNG into one still PNG per frame. createApng reads the chunks once. Chunks
 * before the first fcTL, other than IHDR and acTL, become a shared header. Each fcTL closes the
 * frame being gathered, and IDAT and fdAT data fill the open frame. writeFrame saves each frame as
 * signature, resized IHDR, header, one IDAT and IEND, and appends its path in frame order.
 */
package com.solnero.imagefilterui.bean.model;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * An animated PNG split into one PNG file per frame (id + index + ".png" beside it) and the delay of
 * its first frame. Each frame file holds the frame's own region as the fcTL chunk sizes it (no
 * blending with the frames before).
 */
public class ApngInfo {
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
    private final List<String> frameList = new ArrayList<>();
    private float itemDuration;

    public List<String> getFrameList() {
        return frameList;
    }

    /** Seconds each frame shows. */
    public float getItemDuration() {
        return itemDuration;
    }

    /** An empty frame list when the file can't be read. */
    public static ApngInfo createApng(File file, String id) {
        ApngInfo info = new ApngInfo();
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // Skips the 8-byte signature unchecked; each chunk after it is length, type, data,
            // then a CRC skipped without checking.
            in.skipBytes(8);
            byte[] ihdr = null;
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            ByteArrayOutputStream frame = null;
            int width = 0, height = 0;
            while (true) {
                int length = in.readInt();
                byte[] type = new byte[4];
                in.readFully(type);
                byte[] data = new byte[length];
                in.readFully(data);
                in.skipBytes(4);
                String name = new String(type, "US-ASCII");
                if ("IHDR".equals(name)) {
                    ihdr = data;
                } else if ("fcTL".equals(name)) {
                    // A new fcTL ends the frame gathered so far, so that frame is written before
                    // frame is replaced.
                    if (frame != null) {
                        info.writeFrame(file, id, ihdr, width, height, header.toByteArray(), frame.toByteArray());
                    }
                    frame = new ByteArrayOutputStream();
                    // fcTL holds the sequence number at 0, width at 4 and height at 8; this size
                    // replaces the IHDR size in the frame's file.
                    width = readInt(data, 4);
                    height = readInt(data, 8);
                    if (info.frameList.isEmpty()) {
                        // The delay is numerator over denominator in seconds, with a zero
                        // denominator read as hundredths: 1/10 gives 0.1 s and 5/0 gives 0.05 s.
                        int num = ((data[20] & 0xFF) << 8) | (data[21] & 0xFF);
                        int den = ((data[22] & 0xFF) << 8) | (data[23] & 0xFF);
                        info.itemDuration = num / (float) (den == 0 ? 100 : den);
                    }
                } else if ("IDAT".equals(name)) {
                    // IDAT met before any fcTL is not gathered, so that image becomes a frame only
                    // when an fcTL precedes it.
                    if (frame != null) {
                        frame.write(data);
                    }
                } else if ("fdAT".equals(name)) {
                    if (frame != null) {
                        // fdAT data starts with a 4-byte sequence number; the bytes after it are
                        // the same as IDAT data.
                        frame.write(data, 4, data.length - 4);
                    }
                } else if ("IEND".equals(name)) {
                    if (frame != null) {
                        info.writeFrame(file, id, ihdr, width, height, header.toByteArray(), frame.toByteArray());
                    }
                    break;
                } else if (!"acTL".equals(name) && frame == null) {
                    writeChunk(header, name, data);
                }
            }
        } catch (IOException e) {
            // On a read error, frames already written stay in the list and their files stay on
            // disk.
            e.printStackTrace();
        }
        return info;
    }

    private void writeFrame(File apng, String id, byte[] ihdr, int width, int height, byte[] header, byte[] idat) throws IOException {
        // The clone keeps the shared IHDR unchanged for later frames; width sits at 0 and height
        // at 4.
        byte[] frameHeader = ihdr.clone();
        putInt(frameHeader, 0, width);
        putInt(frameHeader, 4, height);
        // The index is the count of frames written so far, giving id0.png, id1.png and so on.
        File out = new File(apng.getParentFile(), id + frameList.size() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(SIGNATURE);
            writeChunk(png, "IHDR", frameHeader);
            png.write(header);
            writeChunk(png, "IDAT", idat);
            writeChunk(png, "IEND", new byte[0]);
            png.writeTo(fos);
        }
        frameList.add(out.getAbsolutePath());
    }

    /**
     * The CRC covers type and data; writeInt stores its low 32 bits.
     */
    private static void writeChunk(ByteArrayOutputStream out, String name, byte[] data) throws IOException {
        DataOutputStream dos = new DataOutputStream(out);
        byte[] type = name.getBytes("US-ASCII");
        dos.writeInt(data.length);
        dos.write(type);
        dos.write(data);
        CRC32 crc = new CRC32();
        crc.update(type);
        crc.update(data);
        dos.writeInt((int) crc.getValue());
    }

    /**
     * Reads big-endian, as PNG stores integers; putInt writes the same layout.
     */
    private static int readInt(byte[] b, int at) {
        return ((b[at] & 0xFF) << 24) | ((b[at + 1] & 0xFF) << 16) | ((b[at + 2] & 0xFF) << 8) | (b[at + 3] & 0xFF);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
