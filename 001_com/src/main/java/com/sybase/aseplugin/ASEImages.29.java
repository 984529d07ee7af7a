package com.sybase.aseplugin;

import java.awt.Image;

/**
 * Provides getters for the package, primary key, remote server, stored procedure
 * and process images.
 */
public final class ASEImages {

    public static final Image getPackageLargeImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{array}, 332);
    }

    public static final Image getPackageSmallImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{array}, 137);
    }

    public static final Image getPrimaryKeyLargeImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{array}, 301);
    }

    public static final Image getPrimaryKeySmallImage() {
        char array2[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{array2}, 184);
    }


    public static final Image getRemoteServerLargeImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{array}, 620);
    }

    public static final Image getRemoteServerSmallImage() {
        char array2[] = ""
                .toCharArray();
        return unpackImage(17, 17, 1183, new char[][]{array2}, 296);
    }

    public static final Image getStoredProcedureLargeImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{array}, 336);
    }

    public static final Image getStoredProcedureSmallImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(16, 16, 1051, new char[][]{array}, 189);
    }

    public static final Image getProcessLargeImage() {
        char array[] = ""
                .toCharArray();
        return unpackImage(32, 32, 4123, new char[][]{array}, 215);
    }

}
