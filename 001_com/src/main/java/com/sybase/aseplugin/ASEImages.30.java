package com.sybase.aseplugin;

import java.awt.Image;

/**
 * Provides accessors that unpack and return the schedule, scheduled job,
 * segment and server images.
 */
public final class ASEImages {

    public static final Image
            getScheduleLargeImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(32, 32, 4123, data, 344);
    }

    public static final Image
            getScheduleSmallImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(16, 16, 1051, data, 209);
    }

    public static final Image
            getScheduledJobLargeImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(32, 32, 4123, data, 393);
    }

    public static final Image
            getScheduledJobSmallImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(16, 16, 1051, data, 240);
    }

    public static final Image
            getSegmentLargeImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(32, 32, 4123, data, 588);
    }

    public static final Image
            getSegmentSmallImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(16, 16, 1051, data, 225);
    }

    public static final Image
            getServerLargeImage() {
        char[][] data = new char[][]{
                ("").toCharArray()
        };
        return unpackImage(34, 34, 4651, data, 564);
    }

}
