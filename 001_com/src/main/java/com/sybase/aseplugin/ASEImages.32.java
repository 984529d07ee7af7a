package com.sybase.aseplugin;

import java.awt.Image;

// Getters that each build one image from an encoded character array.
public final class ASEImages {

    public static final Image getTriggerSmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 217);
    }

    public static final Image getUniqueConstraintLargeImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{data}, 208);
    }

    public static final Image getUniqueConstraintSmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(21, 21, 1791, new char[][]{data}, 127);
    }

    public static final Image getUserLargeImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{data}, 255);
    }

    public static final Image getUserSmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 148);
    }

    public static final Image getUserTypeLargeImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{data}, 228);
    }

    public static final Image getUserTypeSmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(20, 20, 1627, new char[][]{data}, 162);
    }

    public static final Image getUtilityImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 123);
    }

    public static final Image getViewLargeImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{data}, 172);
    }

    /**
     * Returns a 16x16 image.
     */
    public static final Image getViewSmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 116);
    }

    public static final Image getEncryptionKeyLargeImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{data}, 368);
    }

    public static final Image getEncryptionKeySmallImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 188);
    }

    /**
     * Returns a 16x16 execute image.
     */
    public static final Image getExecuteImage() {
        char[] data = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{data}, 162);
    }

}
