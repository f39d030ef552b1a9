package com.stripe.bbpos.audio;

/**
 * How a frame's end is found in the audio signal: by a stretch of silence after the data, or by
 * the length carried in the frame's header (see HeaderEntry).
 */
final class SignalFormat {
    private SignalFormat() {
    }

    enum Mode {
        SILENCE,
        LENGTH
    }
}
