package com.arthenica.ffmpegkit;

/**
 * Stand-in for ffmpeg-kit's FFmpegSession: the finished run of one command.
 */
public final class FFmpegSession {
    private final ReturnCode returnCode;

    FFmpegSession(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }

    public ReturnCode getReturnCode() {
        return returnCode;
    }
}
