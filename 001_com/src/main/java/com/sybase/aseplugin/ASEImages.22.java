package com.sybase.aseplugin;

import java.awt.Image;

// This file is an excerpt of the ASEImages class. It shows only the accessors that return
// specific plugin and database-object images, each one unpacking its image from an encoded
// character array. The rest of the class, including unpackImage, is defined elsewhere.
public final class ASEImages {

    public static final Image getASEPluginLargeImage() { return unpackImage(34, 34, 4651, new char[][] { "".toCharArray() }, 619); }

    public static final Image getASEPluginSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 352); }

    public static final Image getCacheLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 242); }

    public static final Image getCacheSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 141); }

    public static final Image getFolderClosedImage() { return unpackImage(18, 18, 1323, new char[][] { "".toCharArray() }, 121); }

    public static final Image getCheckConstraintLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 160); }

    public static final Image getCheckConstraintSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 96); }

    public static final Image getColumnLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 217); }

    public static final Image getColumnSmallImage() { return unpackImage(22, 22, 1963, new char[][] { "".toCharArray() }, 141); }

    public static final Image getDatabaseLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 338); }

}
