package com.sybase.aseplugin;

import java.awt.Image;

/**
 * Accessors that return the large and small icon images for various object
 * types, each built by the shared image unpacking helper.
 */
public final class ASEImages {

    public static final Image getForeignKeyLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 305);
    }

    public static final Image getForeignKeySmallImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            packed
        }, 183);
    }

    public static final Image getGroupLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 385);
    }

    public static final Image getGroupSmallImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(20, 20, 1627, new char[][] {
            packed
        }, 189);
    }

    public static final Image getIndexLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 210);
    }

    public static final Image getIndexSmallImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(21, 21, 1791, new char[][] {
            packed
        }, 127);
    }

    public static final Image getJarLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 267);
    }

    public static final Image getJarSmallImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(19, 19, 1471, new char[][] {
            packed
        }, 203);
    }

    public static final Image getJavaLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 209);
    }

    public static final Image getJavaSmallImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(20, 20, 1627, new char[][] {
            packed
        }, 248);
    }

    public static final Image getJobLargeImage() {
        char packed[] = ("").toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 333);
    }
}
