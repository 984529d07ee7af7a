package com.sybase.aseplugin;

import java.awt.Image;

// Getters for the EJB listener and server icons, in large and small sizes. Each getter
// unpacks its image from packed character data.
public final class ASEImages {

	
    public static final Image getEJBListenerLargeImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 585);
    }

    public static final Image getEJBListenerSmallImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(22, 18, 1611, new char[][] {
            packed
        }, 402);
    }

    public static final Image getEJBServerLargeImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 445);
    }

    public static final Image getEJBServerSmallImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            packed
        }, 242);
    }

    public static final Image getEJBServerOffLargeImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 627);
    }

    public static final Image getEJBServerOffSmallImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(16, 16, 1051, new char[][] {
            packed
        }, 328);
    }

}
