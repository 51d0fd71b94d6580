package com.arthenica.ffmpegkit;

/**
 * Stand-in for ffmpeg-kit's ReturnCode: the exit value of the ffmpeg program.
 */
public final class ReturnCode {
    final int value;

    ReturnCode(int value) {
        this.value = value;
    }
}
