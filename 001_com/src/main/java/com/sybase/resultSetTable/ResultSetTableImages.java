/*
 * Turns compressed, serialized pixel data into 16 by 16 icons for the table's actions. Each getter
 * puts its packed data into character chunks and passes them to unpackImage with the icon size,
 * the expected decompressed size and the packed byte count. unpackImage joins the chunks into
 * bytes, gunzips them, reads back an int array of pixels and builds a Toolkit image from it.
 */
package com.sybase.resultSetTable;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

/** This class is the container of image resources. */
public final class ResultSetTableImages
{
    /**
     * Returns null when decompression or deserialization fails, or when the stream ends before
     * bytesNeeded bytes have been read.
     */
    private final static Image  unpackImage( int width, int height, int bytesNeeded, char[][] rawData, int rawLength )
    {
        int packedLength = 0;
        for ( int i = 0; i < rawData.length; i++ )
        {
            packedLength += rawData[ i ].length;
        }
        // Missing art: with no packed data the icon is a transparent image of its size.
        if ( packedLength == 0 )
        {
            return new BufferedImage( width, height, BufferedImage.TYPE_INT_ARGB );
        }
        // rawLength must be at least the total chunk length, because k indexes rawDataByte with no
        // bound check and this copy sits outside the try.
        int k = 0;
        byte[]  rawDataByte = new byte[ rawLength ];
        for ( int i = 0; i < rawData.length; i++ )
        {
            for ( int j = 0; j < rawData[ i ].length; j++ )
            {
                // The cast keeps only the low 8 bits of each char, so each char carries exactly
                // one byte of the gzip stream.
                rawDataByte[ k++ ] = (byte) ( rawData[ i ][ j ] );
            }
        }

        try
        {
            ByteArrayInputStream baisG = new ByteArrayInputStream( rawDataByte );
            GZIPInputStream gzis = new GZIPInputStream( baisG );
            byte[] uncompressedObject = new byte[ bytesNeeded ];

            int     byteCount = 0;
            int     bytesRead = 0;
            // A single read may return fewer bytes than asked for, so the loop keeps reading into
            // the buffer until the full decompressed size has arrived.
            while ( (bytesNeeded > 0)  && (byteCount != (-1)) )
            {
                byteCount = gzis.read(uncompressedObject, bytesRead, bytesNeeded);
                bytesNeeded -= byteCount;
                bytesRead += byteCount;
            }
            if ( bytesNeeded == 0 )
            {
                // The decompressed bytes are a Java serialization stream whose one object is an
                // int[] of pixels.
                ByteArrayInputStream baosO = new ByteArrayInputStream( uncompressedObject );
                ObjectInputStream ois = new ObjectInputStream( baosO );

                int[]   rawImage = (int[]) ois.readObject();
                // The pixels use the default RGB model, row by row, with scan width equal to the
                // image width, so a 16 by 16 icon needs 256 ints.
                MemoryImageSource mis = new MemoryImageSource( width, height, rawImage, 0, width );

                return Toolkit.getDefaultToolkit().createImage( mis );
            }
        }
        catch(Exception exception)
        { exception.printStackTrace(); }
        return null;
    }

    /**
     * Each getter builds a fresh image on every call, and none of them caches the result.
     */
    public final static Image   getAddRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 98 );
    }

    public final static Image   getCancelRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 168 );
    }

    public final static Image   getCopyRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 142 );
    }

    public final static Image   getCopyCell()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 120 );
    }

    public final static Image   getDeleteRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 112 );
    }

    public final static Image   getEditRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 98 );
    }

    public final static Image   getUpdateRec()
    {
        String  chunk0 = "";
        char[] rawData0 = chunk0.toCharArray();

        char[][] rawData = { rawData0 };

        return unpackImage( 16, 16, 1051, rawData, 140 );
    }

}
