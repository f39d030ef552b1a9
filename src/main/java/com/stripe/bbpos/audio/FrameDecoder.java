/*
 * Assembles bytes from a stream of demodulated bits and hands finished frames out through a pair
 * of swapping buffers. The caller feeds bits with shiftBit, moves the IDLE, PREAMBLE, DATA state
 * machine with setState, polls isFrameReady, then copies the frame out with takeFrame. In LENGTH
 * mode a frame ends once the header entry matching its first byte says enough bytes have arrived;
 * in SILENCE mode it ends when the state drops from DATA to IDLE. The ratio of sample rate to base
 * rate scales a set of threshold getters.
 */
package com.stripe.bbpos.audio;

final class FrameDecoder {
    static final byte[] SYNC_BYTES = {-73, 65, -80, 68};
    /**
     * Bits are written into activeBuffer while completedBuffer holds the last finished frame; the
     * two arrays swap roles each time a frame completes.
     */
    private byte[] bufferA = new byte[2048];
    private byte[] bufferB = new byte[2048];
    private byte[] activeBuffer = bufferA;
    private byte[] completedBuffer = null;
    /**
     * Marks the next bit to write, starting at the most significant bit (-128 is 0x80 as a byte)
     * and moving right; when it reaches zero, a byte is complete.
     */
    private byte bitMask = -128;
    private HeaderEntry[] entries;
    /**
     * While set, no new frame is handed over, so an unread frame is not overwritten until
     * takeFrame clears this flag.
     */
    private boolean frameReady = false;
    private SignalFormat.Mode mode;
    private int sampleRate;
    private State state = State.IDLE;
    private double threshold025;
    private double threshold040;
    private double threshold060;
    private double threshold075;
    private double threshold125;
    private double threshold175;
    private double threshold225;
    private double threshold600;
    private double ratio;
    private int frameLength = 0;
    private int byteCount = 0;
    private int baseRate;
    private int headerLength = 0;
    private int dataLength = 0;

    public FrameDecoder(SignalFormat.Mode mode, int baseRate, int sampleRate, HeaderEntry[] headerEntries) {
        this.entries = headerEntries;
        setMode(mode);
        // Set before setBaseRate because the ratio divides by it; any sampleRate argument other
        // than 16000 leaves 44100 in place.
        this.sampleRate = 44100;
        setBaseRate(baseRate);
        if (sampleRate == 16000) {
            setSampleRate(sampleRate);
        }
        reset();
    }

    /**
     * Runs after each completed byte in LENGTH mode. At one byte it looks up the tag for the
     * header length and drops to IDLE if the tag is unknown. At four bytes it reads the payload
     * length. Once headerLength + dataLength bytes are in, it swaps the buffers and returns true.
     */
    private boolean processHeader() {
        int headerTag = (this.activeBuffer[0] & 255);
        if (this.byteCount == 1) {
            boolean tagFound = false;
            for (HeaderEntry entry : this.entries) {
                if (headerTag == entry.tag) {
                    tagFound = true;
                    this.headerLength = entry.dataLength;
                    break;
                }
            }
            if (!tagFound) {
                setState(State.IDLE);
                return false;
            }
            return false;
        }
        if (this.byteCount == 4) {
            for (HeaderEntry entry : this.entries) {
                if (headerTag == entry.tag) {
                    this.dataLength = 0;
                    for (int i = 0; i < entry.lengthBytes; i++) {
                        // Little-endian: with lengthBytes 2 and bytes 0x10 then 0x02, dataLength
                        // is 0x10 | 0x02 << 8 = 528.
                        this.dataLength |= ((this.activeBuffer[entry.offset + i] & 255) << (i * 8));
                    }
                    return false;
                }
            }
            return false;
        } else if (this.byteCount <= 4 || this.byteCount < this.headerLength + this.dataLength) {
            return false;
        } else {
            // In LENGTH mode this only resets byteCount and bitMask, because setState swaps
            // buffers only in SILENCE mode.
            setState(State.IDLE);
            // If the previous frame has not been taken yet, this one is discarded.
            if (!this.frameReady) {
                if (this.activeBuffer == this.bufferA) {
                    this.activeBuffer = this.bufferB;
                    this.completedBuffer = this.bufferA;
                } else {
                    this.activeBuffer = this.bufferA;
                    this.completedBuffer = this.bufferB;
                }
                this.frameReady = true;
                this.byteCount = 0;
                this.bitMask = -128;
                this.frameLength = this.headerLength + this.dataLength;
                return true;
            }
            return false;
        }
    }

    private void computeThresholds() {
        // With ratio 20, threshold025 is 5 and threshold600 is 120.
        this.threshold025 = this.ratio * 0.25d;
        this.threshold040 = this.ratio * 0.4d;
        getRatio();
        getRatio();
        this.threshold060 = this.ratio * 0.6d;
        this.threshold075 = this.ratio * 0.75d;
        this.threshold125 = this.ratio * 1.25d;
        this.threshold175 = this.ratio * 1.75d;
        this.threshold225 = this.ratio * 2.25d;
        this.threshold600 = this.ratio * 6.0d;
    }

    int getBaseRate() {
        return this.baseRate;
    }

    SignalFormat.Mode getMode() {
        return this.mode;
    }

    enum State {
        IDLE,
        PREAMBLE,
        DATA
    }

    /**
     * Call only once isFrameReady is true, because completedBuffer is null before the first frame.
     * The copy keeps the result intact when the buffers swap again.
     */
    byte[] takeFrame() {
        byte[] data = new byte[this.frameLength];
        System.arraycopy(this.completedBuffer, 0, data, 0, this.frameLength);
        this.frameReady = false;
        return data;
    }

    State getState() {
        return this.state;
    }

    double getRatio() {
        return this.ratio;
    }

    double getThreshold025() {
        return this.threshold025;
    }

    double getThreshold040() {
        return this.threshold040;
    }

    double getThreshold060() {
        return this.threshold060;
    }

    double getThreshold075() {
        return this.threshold075;
    }

    double getThreshold125() {
        return this.threshold125;
    }

    double getThreshold175() {
        return this.threshold175;
    }

    double getThreshold225() {
        return this.threshold225;
    }

    double getThreshold600() {
        return this.threshold600;
    }

    boolean isFrameReady() {
        return this.frameReady;
    }

    /**
     * Allocates fresh buffers instead of clearing them and returns every counter to the start of
     * an IDLE frame.
     */
    void reset() {
        this.state = State.IDLE;
        this.byteCount = 0;
        this.frameLength = 0;
        this.bufferA = new byte[2048];
        this.bufferB = new byte[2048];
        this.activeBuffer = this.bufferA;
        this.completedBuffer = null;
        this.bitMask = -128;
        this.frameReady = false;
        this.headerLength = 0;
        this.dataLength = 0;
    }

    void shiftBit(byte b) {
        if (b == 0) {
            // A value of 0 clears the bit, 1 sets it, and any other value leaves it unchanged.
            this.activeBuffer[this.byteCount] &= ~this.bitMask;
        } else if (b == 1) {
            this.activeBuffer[this.byteCount] |= this.bitMask;
        }
        this.bitMask = (byte) (this.bitMask >> 1);
        // The arithmetic shift copies the sign bit, so -128 >> 1 is 0xC0; masking with 0x7F gives
        // 0x40, letting the mask reach zero after eight bits.
        this.bitMask = (byte) (this.bitMask & Byte.MAX_VALUE);
        byte firstByte = this.activeBuffer[0];
        if (this.bitMask == 0) {
            this.bitMask = -128;
            // Capped at the last index so that extra bits overwrite the final byte instead of
            // running past the 2048-byte buffer.
            if (this.byteCount < 2047) {
                this.byteCount++;
            }
            if (this.mode != SignalFormat.Mode.SILENCE && this.mode == SignalFormat.Mode.LENGTH && this.entries != null) {
                processHeader();
            }
        }
    }

    void setSampleRate(int sr) {
        this.sampleRate = sr;
        // Samples per symbol, for example 44100 / 2205 = 20; the thresholds are recomputed from
        // it.
        this.ratio = ((double) this.sampleRate) / ((double) this.baseRate);
        computeThresholds();
    }

    void setBaseRate(int br) {
        this.baseRate = br;
        this.ratio = ((double) this.sampleRate) / ((double) this.baseRate);
        computeThresholds();
    }

    /**
     * Acts only on a real change. Entering PREAMBLE clears the ready flag and lengths, so a frame
     * not yet taken is dropped. Every entry to IDLE resets the bit position.
     */
    void setState(State state) {
        State prev = this.state;
        if (state != prev) {
            this.state = state;
            if (state == State.IDLE) {
                if (this.mode == SignalFormat.Mode.SILENCE && prev == State.DATA && !this.frameReady) {
                    if (this.activeBuffer == this.bufferA) {
                        this.activeBuffer = this.bufferB;
                        this.completedBuffer = this.bufferA;
                    } else {
                        this.activeBuffer = this.bufferA;
                        this.completedBuffer = this.bufferB;
                    }
                    this.frameReady = true;
                    // Only completed bytes are counted, so a partial last byte is left out of the
                    // frame.
                    this.frameLength = this.byteCount;
                    this.byteCount = 0;
                    this.bitMask = -128;
                }
                this.byteCount = 0;
                this.bitMask = -128;
            } else if (state == State.PREAMBLE) {
                this.frameReady = false;
                this.dataLength = 0;
                this.headerLength = 0;
                this.byteCount = 0;
                this.bitMask = -128;
            } else {
                State dataState = State.DATA;
            }
        }
        State current = this.state;
        if (prev != current && (prev != State.IDLE || current != State.PREAMBLE)
                && (prev != State.PREAMBLE || current != State.DATA)) {
            return;
        }
    }

    void setMode(SignalFormat.Mode mode) {
        this.mode = mode;
    }
}
