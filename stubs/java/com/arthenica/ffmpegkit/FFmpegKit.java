package com.arthenica.ffmpegkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ffmpeg-kit's FFmpegKit (not served): runs Debian's {@code ffmpeg} program with the
 * command's arguments and waits for it.
 */
public final class FFmpegKit {
    private FFmpegKit() {
    }

    /** Splits the command like ffmpeg-kit does (spaces separate, quotes group) and runs it to the end. */
    public static FFmpegSession execute(String command) {
        List<String> args = new ArrayList<>();
        args.add("ffmpeg");
        args.addAll(parseArguments(command));
        int code;
        try {
            Process process = new ProcessBuilder(args)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectError(ProcessBuilder.Redirect.DISCARD)
                    .start();
            code = process.waitFor();
        } catch (Exception e) {
            // A program that fails to start or an interruption gives return code 1 here;
            // ffmpeg-kit runs ffmpeg in-process instead.
            code = 1;
        }
        return new FFmpegSession(new ReturnCode(code));
    }

    static List<String> parseArguments(String command) {
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean inArg = false;
        for (char c : command.toCharArray()) {
            if (quote != 0) {
                if (c == quote) quote = 0; else current.append(c);
            } else if (c == '"' || c == '\'') {
                quote = c;
                inArg = true;
            } else if (c == ' ') {
                if (inArg) args.add(current.toString());
                current.setLength(0);
                inArg = false;
            } else {
                current.append(c);
                inArg = true;
            }
        }
        if (inArg) args.add(current.toString());
        return args;
    }
}
