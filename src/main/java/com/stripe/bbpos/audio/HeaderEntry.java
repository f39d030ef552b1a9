package com.stripe.bbpos.audio;

/**
 * One kind of frame header, picked by the frame's first byte (tag). dataLength is the header's
 * own length; the payload length is read little-endian from lengthBytes bytes at offset.
 */
final class HeaderEntry {
    final int tag;
    final int dataLength;
    final int lengthBytes;
    final int offset;

    HeaderEntry(int tag, int dataLength, int lengthBytes, int offset) {
        this.tag = tag;
        this.dataLength = dataLength;
        this.lengthBytes = lengthBytes;
        this.offset = offset;
    }
}
