/*
 * Builds icons as AWT images. Each public getter passes fixed dimensions, an expected unzipped
 * length, a packed char array and a packed length to the shared unpackImage. unpackImage joins the
 * char chunks into bytes, gunzips exactly the expected length, reads back a serialized int[] of
 * pixels and wraps it in a MemoryImageSource. Every getter here passes an empty packed array, so
 * each one takes the early branch and returns a blank transparent 16×16 or 32×32 BufferedImage. No
 * state is shared, so calls can come in any order, and each call builds a fresh image.
 */
package com.sybase.aseplugin;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/**
 * Holds only static factories and no fields, so repeated calls to the same getter return distinct
 * Image instances.
 */
public final class RLImages {
    // Rebuilds an image from gzipped bytes holding a serialized int[] of pixels.
    private static final Image unpackImage(int widthI, int heightI, int sizeI, char[][] imageDataCV, int sizeBufferI) {
        // Chunks are read in order as one stream, so only their total length decides the empty
        // case and how many buffer bytes get filled.
        int packedLengthI = 0;
        for (int i = 0; i < imageDataCV.length; ++i) {
            packedLengthI += imageDataCV[i].length;
        }
        // Missing art: with no packed data the icon is a transparent image of its size.
        if (packedLengthI == 0) {
            // A new TYPE_INT_ARGB image starts with all pixels zero, which is fully transparent.
            // This branch returns a BufferedImage, while the decode path below returns a Toolkit
            // image.
            return new BufferedImage(widthI, heightI, BufferedImage.TYPE_INT_ARGB);
        }

        // The caller's packed length sizes this buffer. The total char count must not exceed it,
        // because the copy loop runs before the try and an overrun would throw
        // ArrayIndexOutOfBoundsException to the caller.
        byte[] sizeByteBuffer = new byte[sizeBufferI];
        int indexCountI = 0;

        for (int i = 0; i < imageDataCV.length; ++i) {
            for (int j = 0; j < imageDataCV[i].length; ++j) {
                // Only the low 8 bits of each char survive the byte cast, and adding
                // Character.MIN_VALUE adds zero. For example, char 0x00E8 becomes byte -24.
                sizeByteBuffer[indexCountI++] = (byte) (imageDataCV[i][j] + Character.MIN_VALUE);
            }
        }

        try {
            ByteArrayInputStream nameInputStreamBI = new ByteArrayInputStream(sizeByteBuffer);
            GZIPInputStream gisNameBI = new GZIPInputStream(nameInputStreamBI);
            // sizeI is the exact unzipped length. For 16×16 callers pass 1051, which is 256 pixels
            // × 4 bytes = 1024 plus 27, and the 27 matches the stream header and array descriptor
            // of a serialized int[].
            byte[] unzippedImage = new byte[sizeI];
            int readCountI = 0;
            int readOffsetI = 0;

            // A single read on a GZIPInputStream may return fewer bytes than asked, so the loop
            // keeps reading at the advancing offset until sizeI bytes arrive or the stream reports
            // -1.
            while (sizeI > 0 && readCountI != -1) {
                readCountI = gisNameBI.read(unzippedImage, readOffsetI, sizeI);
                sizeI -= readCountI;
                readOffsetI += readCountI;
            }

            // If the stream ended early, sizeI is left nonzero and null is returned instead of
            // deserializing a partial buffer.
            if (sizeI != 0) {
                return null;
            }
            else {
                ByteArrayInputStream iisNameBI = new ByteArrayInputStream(unzippedImage);
                ObjectInputStream oisNameBI = new ObjectInputStream(iisNameBI);

                // If the stream holds anything other than an int[], the cast throws
                // ClassCastException, which the catch below turns into null.
                int[] _imageDataAI = ((int[]) oisNameBI.readObject());

                // Offset 0 and scan width widthI read the array as consecutive rows, so it needs
                // widthI × heightI entries. With no ColorModel given, each int is taken in the
                // default ARGB layout.
                MemoryImageSource imageSourceMIS = new MemoryImageSource(widthI, heightI, _imageDataAI, 0, widthI);
                return Toolkit.getDefaultToolkit().createImage(imageSourceMIS);
            }
        }
        catch (Exception exceptionE) {
            System.out.println(exceptionE);
            return null;
        }
    }

    public static final Image getNewPrimaryArticleImage() {

        // The empty literal makes the packed length 0, so unpackImage returns a transparent image
        // without reading the sizes passed after it.
        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        // The arguments are width 16, height 16, unzipped length 1051 and packed length 208. The
        // two lengths only matter once imageChars is non-empty.
        return unpackImage(16, 16, 1051, imageDataCV, 208);
    }

    public static final Image getNewPublicationImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 202);
    }

    public static final Image getNewRepConnectionImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 186);
    }

    public static final Image getNewReplicateArticleImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 208);
    }

    public static final Image getNewSubscriptionImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 212);
    }

    public static final Image getAddConnectionImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 144);
    }

    public static final Image getAddPArticleImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 182);
    }

    public static final Image getAddPublicationImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 149);
    }

    public static final Image getAddRArticleImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 178);
    }

    public static final Image getAddSubscriptionImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 174);
    }

    public static final Image getEmptySmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        // Same 16×16 pattern with a packed length of 59; with no chars supplied the result is
        // still the blank image from the early branch.
        return unpackImage(16, 16, 1051, imageDataCV, 59);
    }

    public static final Image getPArtProcLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        // Large icons pass 4123 as the unzipped length, which is 32×32 = 1024 pixels × 4 bytes =
        // 4096 plus the same 27 bytes of serialized int[] overhead used for the 16×16 icons.
        return unpackImage(32, 32, 4123, imageDataCV, 333);
    }

    public static final Image getPArtProcSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 218);
    }

    public static final Image getPArtTableLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 302);
    }

    public static final Image getPArtTableSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 179);
    }

    public static final Image getPConnDownSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 182);
    }

    public static final Image getPConnLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 268);
    }

    public static final Image getPConnUpSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 161);
    }

    public static final Image getPublicationLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 287);
    }

    public static final Image getPublicationSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 170);
    }

    public static final Image getRArtProcLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 341);
    }

    public static final Image getRArtProcSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 216);
    }

    public static final Image getRArtTableLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 301);
    }

    public static final Image getRArtTableSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 184);
    }

    public static final Image getRConnDownSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 185);
    }

    public static final Image getRConnLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 280);
    }

    public static final Image getRConnUpSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 165);
    }

    public static final Image getReplicatorLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        // Packed length 256 here is only the gzip buffer size and is unrelated to the 32×32 pixel
        // count; the empty data still yields a transparent 32×32 image.
        return unpackImage(32, 32, 4123, imageDataCV, 256);
    }

    public static final Image getSubscriptionDownSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(16, 16, 1051, imageDataCV, 182);
    }

    public static final Image getSubscriptionLargeImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        return unpackImage(32, 32, 4123, imageDataCV, 318);
    }

    public static final Image getSubscriptionUpSmallImage() {

        char[] imageChars = "".toCharArray();

        char[][] imageDataCV = {
                imageChars
        };

        // Like every getter in this class, this one returns a new blank image on each call, so a
        // caller drawing it repeatedly should keep the returned instance.
        return unpackImage(16, 16, 1051, imageDataCV, 189);
    }
}
