package com.sybase.aseplugin;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

// holds the large and small images, each stored as a gzipped serialized int[] of pixels
public final class RLImages {
	/**
	 * Builds a 16 by 16 AWT image from the compressed byte array below. It inflates the array with
	 * gzip, deserializes the result as an int[] of pixels and hands that array to a
	 * MemoryImageSource. Nothing is cached, so each call repeats the whole decode and returns a
	 * new Image. It returns null instead of throwing when the data is short or cannot be decoded,
	 * so callers must check for null.
	 */
	public  static final Image getAddConnectionImage () {
		int             width      = 16;
		int             height     = 16;
		// The array literal is rebuilt on each call; its bytes must inflate to exactly the 1051
		// bytes expected below.
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, -112, -63, -1, -106, 38, 22, -94, 49, 11, 19, 11, -122, -34, 63, -1, -120, -61, -72, -12, 19, -117, 15, 28, 56, -128, 69, 127, 11, -48, -20, 63, 68, 97, 66, -6, 65, 0, -92, 6, -122, -47, -51, 38, -92, 31, 89, 47, 54, 51, 72, -43, 15, -110, 3, -86, 39, 89, 63, 72, 12, -90, 119, 36, -23, 7, 97, -104, 94, 24, -58, 19, 127, 36, -91, 29, 92, -6, -79, -59, 57, 46, 12, -11, 19, 92, 63, 54, -9, 18, -62, 104, -2, -121, -69, -125, 68, -67, 0, -57, -33, 10, 2, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 1051 is the length of a Java-serialized int[] of 256 elements. That is 4 bytes of
			// stream header, then 19 bytes of array and class descriptor for "[I" (two type codes,
			// name length and name, serialVersionUID, flags, field count, end marker, null
			// superclass), then 4 bytes of array length, then 256 * 4 = 1024 bytes of pixels: 4 +
			// 19 + 4 + 1024 = 1051.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			// read may return fewer bytes than asked, so the loop keeps asking for the remainder.
			// size counts the bytes still missing and offset is where the next ones go; the loop
			// stops once the buffer is full or read reports end of stream with -1.
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// A zero here means all 1051 bytes arrived. A stream that ended early leaves size
			// above zero (the final -1 even adds one to it), so a truncated image yields null
			// without a stack trace.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			// The ObjectInputStream constructor reads and checks the 4-byte serialization header
			// at once, so a buffer that does not start with it fails here and goes to the catch
			// block.
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Offset 0 and a scan width equal to width lay the pixels out row by row, so pixel (x,
			// y) is pels[y * 16 + x]; for example (3, 2) is element 35. With no ColorModel given,
			// each int is read as default ARGB.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes a 16 by 16 image in the same steps as getAddConnectionImage, differing only in the
	 * compressed bytes. Width, height and the 1051-byte buffer must stay in step, since the buffer
	 * length is fixed by the 256-pixel count.
	 */
	public  static final Image getAddPArticleImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, -64, -8, 127, 67, 67, 3, 14, -52, -128, -127, 25, 24, -32, -6, -96, 122, 25, -2, -1, -1, 79, 28, -58, -91, -97, 88, 124, -32, -64, 1, 44, -6, 27, -2, -29, 2, 124, 124, 91, 80, 48, 62, -3, 13, 12, 13, 24, 24, -35, 12, 82, -12, -109, 99, 63, 40, -108, 64, 106, -48, -11, -62, -8, -124, -12, -77, 52, -75, -128, 49, -78, 126, -104, -36, 127, -88, -39, -8, -12, -125, -28, -47, -19, 39, 69, 63, -52, 126, -104, 27, 64, 0, -60, 38, -43, -2, 22, -96, 30, 24, -35, 66, -126, 126, 124, 24, -117, 126, -68, 105, 7, 27, -64, -90, 31, -26, 102, 98, 48, 72, 61, 54, -9, -109, -126, -47, -12, -109, 100, 6, -102, 94, 0, -21, 102, -71, -80, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Sized for exactly one serialized 256-int array; any bytes the stream holds past 1051
			// are never read, because the loop stops when size reaches zero.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				// Worked example of the bookkeeping: if the first call returns 600 bytes, size
				// drops to 451 and offset moves to 600; if the next returns 451, size becomes 0
				// and the loop ends with the buffer full.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			// A fresh MemoryImageSource and Image are made on every successful call, so two
			// results never compare equal by reference even though their pixels match.
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns a 16 by 16 image decoded from its own gzip bytes by the shared sequence: inflate to
	 * 1051 bytes, deserialize an int[], wrap it in a MemoryImageSource and create the Image, or
	 * return null on any failure.
	 */
	public  static final Image getAddPublicationImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, -64, -8, 127, 67, 67, 3, 14, -52, -128, -127, 25, 24, -32, -6, -96, 122, 25, -2, -1, -1, 79, 28, -58, -91, -97, 88, 124, -32, -64, 1, 44, -6, 27, -2, 19, 11, 72, -47, -49, 0, -10, 23, 121, -6, 65, 122, 97, -104, 84, -3, -56, 122, -47, -51, 32, -92, 31, 93, 15, 58, 31, -97, 126, 108, -10, 82, 98, 63, 53, -4, 79, 73, -8, 99, 3, 104, -6, 73, 74, 59, -72, -12, -125, -60, -120, -59, 32, -11, -40, -36, 79, 10, 70, -45, 79, -110, 25, 104, 122, 1, 46, -119, -29, 52, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			// The GZIPInputStream constructor already reads the gzip header, so bytes that do not
			// start as a gzip stream raise an IOException here, before any pixel data is read.
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				// At end of stream read returns -1, and the two updates below still run once with
				// that value. With 1000 bytes already read, size goes from 51 to 52 and offset
				// from 1000 to 999 before the loop condition sees -1 and exits.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// That case is why only an exact zero counts as success: in the trace above size is
			// 52, so the method returns null.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Same decode pipeline as the other 16 by 16 getters, applied to this method's compressed
	 * array; it shares no state with them, so the getters may be called in any order.
	 */
	public  static final Image getAddRArticleImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, -64, -8, 127, 67, 67, 3, 14, -52, -128, -127, 25, 24, -32, -6, -96, 122, 25, -2, -1, -1, 79, 28, -58, -91, -97, 88, 124, -32, -64, 1, 44, -6, 27, -2, 19, 2, 124, 124, 91, -64, 24, -97, -2, 6, -122, 6, -84, -104, 92, -3, 32, -11, -56, 122, -119, -47, 15, 10, 37, -112, 26, 116, 125, 48, -77, 8, -23, 103, 105, 106, 1, 99, 116, -3, 48, 64, 72, 63, 72, -98, 26, -10, -61, -36, 0, 3, -80, 112, 36, -42, -2, 22, -96, 126, 24, 13, -62, -60, -22, -57, -121, -79, -24, 39, 42, -19, 32, 3, 108, -6, 97, 110, 38, 6, -125, -44, 99, 115, 63, 41, 24, 77, 63, 73, 102, -96, -23, 5, 0, -20, 44, -87, 111, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Must hold exactly one serialized int[256]; a smaller buffer would cut the pixel data
			// short, and readObject would then run out of bytes and throw, sending the call to the
			// catch block.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			// The cast throws ClassCastException if the stream holds some other object type; like
			// the other failures, it ends in the catch block with a null result.
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Produces a 16 by 16 image. Like every small getter, it depends on its array inflating to
	 * exactly 1051 bytes, so replacing the bytes requires data serialized from a 256-element
	 * int[].
	 */
	public  static final Image getAddSubscriptionImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -99, -47, 49, 14, -125, 48, 12, 5, -48, 95, -92, 94, -91, 119, 97, -32, 4, 93, 122, -124, 10, 9, -60, -24, -53, -80, 117, -22, -40, 41, -25, -87, -60, 25, 12, 88, 16, 34, 55, 6, 83, 75, 127, -119, -14, -100, 56, 121, 13, -72, 54, 53, -118, 123, 89, 125, 30, -73, -10, -5, -18, 11, -96, 123, 2, 23, -128, 32, 97, 34, 50, -126, -97, 0, -47, 45, 22, -52, -20, -117, -27, -67, 9, 33, 100, 60, -15, 94, 77, -69, 36, 115, 121, 61, 100, -90, -1, -4, 106, 33, -77, 110, -42, -29, -93, 93, 76, 106, -113, -68, -100, -105, -8, -40, 35, -103, -59, -14, -85, -43, 94, -9, -16, 122, -21, 45, 61, -9, -41, -15, -50, -97, -21, -95, 75, 121, -13, -17, 115, -42, -14, -13, -102, 55, -14, 86, -103, -5, -97, -119, -14, -89, 122, 40, 59, 2, 20, -23, -25, -11, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			// size serves both as the loop's remaining count and as the final success test, so it
			// starts equal to the buffer length and must end at zero.
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// With scan width 16, the row for y starts at element y * 16; the last pixel (15, 15)
			// is element 255, the final one of the 256-element array.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// The stack trace goes to standard error and the caller only sees null, so the cause
			// of a missing image is visible only in that output.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes a 16 by 16 image. Its compressed array is much shorter than the others, but the
	 * decode path and the 1051-byte requirement are identical, since the compressed length says
	 * nothing about the inflated length.
	 */
	public  static final Image getEmptySmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, -2, -1, -1, 63, -118, 71, -15, 40, 30, -103, 24, 0, -69, -56, -24, 98, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// The inflated size, not the compressed size, sets this buffer: 256 pixels * 4 bytes
			// plus 27 bytes of serialization framing.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			// Each call repeats the inflate and deserialize work, so a caller that draws this
			// image often can keep the returned Image instead of calling again.
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a 32 by 32 image, the large variant, by the same inflate, deserialize and wrap steps
	 * as the 16 by 16 getters but with a larger buffer.
	 */
	public  static final Image getPArtProcLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -35, -109, 61, 14, -62, 48, 12, 70, -83, 10, -42, 30, -125, -69, 48, 112, 2, 22, -114, -128, -112, 64, -116, -71, 12, 27, 19, 98, 98, -22, 121, -112, 56, 67, 33, -48, 64, -102, -38, -15, -105, -2, 33, -80, 100, -106, -106, -68, -25, -49, -23, -15, 70, -45, -19, -122, -78, -27, 124, 113, 89, -51, 118, -41, -45, 33, 35, -38, -81, -119, 38, 68, 100, 126, -66, -53, 60, 63, -57, -6, -37, 14, -48, -1, 31, -65, -74, -121, 112, -128, -40, -90, -22, -106, 14, 93, -26, -17, -62, 47, 109, -11, -80, 127, -105, 127, 105, 12, -20, -128, -80, -109, -8, 69, 81, -96, -4, 24, 59, -36, 9, -100, -91, -101, 95, 113, -120, -50, 109, -117, 62, 123, 76, -26, 43, 25, 60, -33, -111, -8, 97, 81, -117, -5, 20, -55, 64, 101, 91, 119, -82, 18, 60, -92, 12, -32, -71, -115, 49, -102, -121, -26, 18, 102, -16, 118, 66, 115, -41, 74, 113, 8, 51, -88, -51, -61, -79, -19, -52, 92, 113, 89, -72, 28, -111, 12, 124, -121, 24, 95, 43, -25, -25, -97, -125, -16, 61, 87, 54, -1, -80, 94, -66, 124, 22, -18, 57, 48, 127, -115, -25, 123, 72, -4, 48, -29, -104, -121, 115, 16, -8, -115, 125, -121, -71, 73, 14, 28, -113, -13, -88, -8, 48, 91, 58, 75, -54, -63, 127, -89, 47, -74, -28, 33, -35, 5, 119, -114, 127, 94, 42, 91, -69, 75, 126, 33, -9, 65, -69, 111, -56, -68, 92, 33, -114, -54, -73, -42, -8, -34, -38, 122, 112, -5, 3, -40, 73, 30, -66, -113, -10, 60, -111, -99, -28, -31, -26, -27, 60, 58, -78, 91, 121, 12, -64, 78, -34, -53, 64, 108, -56, 99, 4, -74, -24, 49, 50, -101, -13, -8, 6, -5, 31, -6, 14, 28, -24, -61, -4, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 4123 is the serialized length of an int[1024]. 32 * 32 = 1024 pixels at 4 bytes each
			// is 4096, plus the same 27 bytes of stream header, class descriptor and array length,
			// so 4096 + 27 = 4123.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Ends the method with null when fewer than 4123 bytes could be inflated, before any
			// attempt to deserialize.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Here the scan width is 32, so pixel (5, 10) is pels[10 * 32 + 5] = pels[325], and
			// the 1024 entries cover the image exactly.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 counterpart of getPArtProcLargeImage; the two are decoded independently from
	 * separate arrays, and nothing in the code ties their pixels together.
	 */
	public  static final Image getPArtProcSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 14, 28, 56, 64, 10, -2, -49, -57, -73, 5, 25, -125, -59, 90, -104, 90, 64, -104, 28, 51, -96, -6, 89, 64, 24, -85, -38, -106, -90, 22, 16, -58, 111, 63, 80, 13, 75, 19, 11, -70, 27, -64, -30, 71, 14, 29, 1, 99, 16, 64, -41, 7, -91, -95, 106, 81, -36, 0, -41, -5, -25, -33, 31, 48, 70, -45, -117, -43, -99, 72, 110, 0, -13, 65, -6, -48, -20, -3, 15, 3, 104, -2, 66, 53, 3, -86, 23, -35, -35, 104, 122, -1, -77, -96, -122, 25, 84, 28, -73, 126, -104, 24, 76, 63, 114, -72, 34, -121, 21, -116, 13, 3, -24, -10, 35, -103, 3, -113, 127, -28, -80, -126, -55, 35, -13, 97, 0, 38, -114, -84, 23, -26, 94, -104, 62, 108, 102, -63, -60, -112, -20, 69, 79, 35, 24, -6, -80, -71, 3, 77, 47, 94, 115, 8, -40, 75, -110, 57, 68, -22, -59, 106, 6, -119, 122, -47, -51, -63, 39, 15, 0, 55, 53, 124, -121, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 1051 here against 4123 in the large getter; the gap of 3072 bytes is exactly the 768
			// extra pixels (1024 - 256) at 4 bytes each.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Returns null without printing anything, unlike the exception path below.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes a 32 by 32 image by the common sequence; returns null when the data is short or any
	 * step throws.
	 */
	public  static final Image getPArtTableLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -35, -110, 49, 14, -62, 48, 12, 69, -83, 10, -42, 30, -125, -69, 48, 112, 2, 22, -114, -128, -112, 64, 108, 62, 13, 27, 19, 98, 98, -23, 125, -112, 56, 67, 105, -85, 6, -91, -63, 118, -100, 52, 109, 16, -106, 44, -85, -115, -20, -25, 111, -5, -6, -126, -27, -15, 0, -59, 118, -67, 121, -20, 86, -89, -25, -19, 82, 0, -100, -9, 0, 11, -8, 7, -85, -53, -14, 46, 121, -18, 30, -26, -32, 75, 61, -28, 100, -49, -63, -49, -71, 127, 31, 123, 74, -66, -113, 55, 37, 95, -85, 117, 78, 126, 116, 45, 4, 84, 123, 107, -108, -10, -42, 66, -22, 52, 62, -32, 55, -95, 70, -108, -93, -60, -42, -28, -37, -47, -27, 107, 114, 68, -19, 1, -20, 46, 38, -46, 31, -59, -90, -12, 71, -18, 62, 98, -17, -12, -2, -101, 58, 85, 85, 13, 34, -32, -16, -65, -53, -81, -5, 55, -50, -37, 124, -18, -51, -27, -69, 108, 59, -33, 124, -89, -30, 83, -13, -41, -24, 15, -19, -127, -30, 99, -1, -17, -117, -113, 122, -89, 122, 8, -55, -121, 17, -6, 67, -26, -32, -22, -1, 104, 39, -8, -102, -3, -69, 110, -116, -21, -63, -26, -37, 108, 114, -2, 30, -3, -46, 126, -115, 73, -6, 59, -51, -74, -113, -40, 127, 10, -41, -22, -25, -76, 123, -17, -69, -25, -112, -38, 61, -5, -105, -22, 107, -17, -53, -68, -109, 108, -122, -81, -47, -89, -66, 47, 51, 103, 37, 63, -9, -2, -109, -49, 55, 80, 63, -57, -89, -26, -86, -86, -97, -120, -49, -34, 111, 98, 126, 6, -121, 31, -80, 55, -108, 119, -10, -93, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Sized for an int[1024] serialized with a standard stream header. If width and height
			// changed, this length and size below would both have to follow the new pixel count
			// (pixels * 4 + 27).
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			// Each pass requests only the bytes still missing, so a read can never write past buf:
			// offset + size stays equal to 4123 while reads return counts.
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			// This call sits inside the same try, so a failure in image creation also yields null.
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image decoded from its own compressed bytes, exactly as getAddConnectionImage does.
	 */
	public  static final Image getPArtTableSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, -120, 1, -1, -7, -8, -74, 32, 99, -94, 52, -31, 49, -125, 18, -67, -92, -22, 71, -47, 11, 2, 104, -6, -1, -41, 51, -44, 99, -59, 80, -75, 40, 122, 97, -30, -72, -12, 16, -46, -117, 11, 51, 0, -27, -9, -17, -33, 15, -90, 97, 0, 89, 47, 88, -82, -66, 30, 76, 35, 99, -104, 126, -104, 94, -104, 58, 82, -11, -125, -28, -112, 49, -70, 126, 116, 121, 24, -58, 101, 63, -120, -122, 1, -104, 93, -56, -10, -41, 67, -39, -24, -2, -57, -27, 78, 100, -15, 122, 36, 26, -105, -5, -119, -59, -56, -18, -57, -25, 78, -104, 120, 61, 58, 70, -45, 95, 15, 53, 23, -61, -99, 48, -5, 112, -24, -89, 0, -109, -102, -105, -48, 1, 0, 26, 24, 10, -26, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Like every 16 by 16 getter, one array of 1051 bytes: 4 of header, 19 of class
			// descriptor, 4 of length and 1024 of pixels.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// The success test relies on size having been reduced by every positive read; reaching
			// zero means offset is 1051 and buf is completely filled.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// Printing and returning null keeps exceptions from reaching the caller, which is why
			// the signature declares no checked exception.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns a 16 by 16 image for this getter's bytes. All state lives in local variables, so
	 * calls on different threads share nothing but the default Toolkit.
	 */
	public  static final Image getPConnDownSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, -80, -127, -1, 13, 13, 13, 40, -8, -33, -1, -1, -1, -7, -8, -74, 32, 99, -68, -6, 14, 28, 56, -128, -127, -47, -52, -64, -86, 23, -101, 62, 44, 122, 113, -22, 7, -87, 35, -92, 23, -54, -57, -87, 31, -39, 12, 108, 122, -95, -30, 4, -19, -57, -90, 23, 22, 62, -72, -62, 14, -39, 126, 100, -3, 104, 122, -15, -22, -57, 102, 63, 76, 63, 76, 29, 54, -3, -1, -47, 48, 9, -10, 99, -24, 69, 54, 3, 93, 47, -102, -3, 40, 106, -79, -79, -111, -11, 97, -79, 31, -85, 125, -56, 98, -56, -23, 24, -97, -3, -8, -12, 19, 99, 63, 62, -9, -29, -79, 31, 111, -8, -95, -21, -61, 17, 119, 88, -51, 64, -49, -61, 80, -116, -82, 15, 0, -9, -66, -70, 118, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				// The third argument to read is the count still wanted, not an end index, which is
				// why it is the shrinking size rather than the buffer length.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// pels is passed with offset 0, so the first element is the top-left pixel and element
			// 16, the 17th, starts the second row.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a 32 by 32 image from this getter's compressed array, following the same decode path
	 * as the other large getters.
	 */
	public  static final Image getPConnLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -19, -105, 75, 10, -62, 48, 16, -122, -121, 16, -73, 61, -122, 119, 113, -31, 9, -36, 120, 4, 17, 20, -41, -46, -85, -72, 115, 37, -82, 92, 74, 79, 35, 120, -125, -30, -93, -48, 41, 99, -56, 99, -102, -57, -128, -30, -64, -112, 66, -95, -33, -1, -27, 65, -24, -15, 14, -109, -51, 26, -44, 98, 54, -65, 44, -89, -37, -37, -23, -96, 0, 118, 43, 0, 13, -33, 82, -49, 122, 95, 91, -69, -85, -86, 58, -5, 58, 11, -77, -71, 54, -50, 14, 100, -120, 102, -29, -9, -37, 71, 27, 28, 61, 25, -94, -40, 28, 38, -125, 29, -51, -49, -60, 46, -22, -49, 96, 39, -15, -51, 125, -57, 101, 27, -17, -109, -4, -69, -58, 28, 56, -6, -40, 93, 25, 103, 51, -102, 79, 51, 112, -50, 27, -78, -75, -46, -61, -8, -82, 100, 127, -6, 60, -122, -35, 119, 54, -1, 16, 27, -37, -56, -112, -20, -49, -31, 83, 102, 110, 127, 28, 109, 124, -45, 93, -38, -33, -74, -18, 82, -2, 54, 119, 73, 127, -54, -105, -16, -25, -50, 65, 41, 127, 95, 6, 41, -1, -79, 107, 81, -62, -97, -34, 3, 52, -121, 57, 15, 37, -3, -23, -99, -124, 37, -19, -17, -38, 115, -46, -2, -46, -5, -1, -57, -3, -121, 12, 25, -4, 99, -40, 31, 25, 92, -1, 31, 46, -1, -124, 121, 103, 103, -15, 116, 78, -26, -65, -54, -41, 11, -11, -99, 98, 38, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 4123 bytes: 1024 pixels * 4 = 4096, plus 27 bytes of serialization framing.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Any shortfall gives null; a stream that ends after 4122 bytes (size 1, then 2 after
			// the -1) is treated the same as one that ends after ten.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Scan width equals width, so rows are packed with no gap between them; a scan width
			// larger than 32 would skip entries between rows.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image, decoded by the shared pattern and returned as a new Image on each successful
	 * call.
	 */
	public  static final Image getPConnUpSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, 48, -16, -1, -122, -122, 6, 20, 12, 2, 124, 124, 91, -112, 49, 94, 125, 7, 14, 28, -64, -64, 104, 102, 96, -43, -117, 77, 31, 22, -67, 56, -11, -125, 0, 33, -67, 80, 62, 78, -3, -56, 102, 96, -45, 11, 21, 39, 104, 63, 54, -67, -80, -16, 97, -64, 17, 118, -56, -10, 35, -21, 71, -45, -117, 87, 63, 54, -5, 97, -6, 25, -96, -22, -24, 97, 63, -52, 12, 116, -67, -60, -38, -113, -100, -2, 24, -112, -46, 22, 41, -10, -93, -89, -29, -63, 110, 63, -78, 25, 120, -20, -57, -106, -9, 112, -26, 93, 52, -116, -82, 30, 0, -127, 104, -10, -42, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Holds the whole serialized array before deserialization begins, so ObjectInputStream
			// works on a complete in-memory copy rather than on the inflating stream.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Pixel order follows the serialized array order: element 0 is (0, 0), element 15 is
			// (15, 0) and element 16 is (0, 1).
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a 32 by 32 image. It inflates this method's bytes into a 4123-byte buffer,
	 * deserializes an int[1024] and wraps it for AWT.
	 */
	public  static final Image getPublicationLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -59, -41, 61, 14, -126, 48, 20, -64, -15, 23, -94, 87, -15, 46, 14, -98, -64, -59, 35, 24, 19, -115, -29, -69, -116, -101, -109, -93, 19, -25, 49, -15, 12, 106, -123, -30, -125, 6, -6, -66, -118, 36, 117, 32, -92, -65, 127, 11, -124, 120, 125, -62, -14, 120, -128, 106, -69, -34, -36, 119, -85, -45, -29, 118, -87, 0, -50, 123, -128, 5, 0, -126, 122, -68, 62, 63, -51, -48, -49, 97, -78, 17, -111, 54, -52, -43, -111, -38, 8, 115, 117, 76, -37, 101, 59, -8, -74, 127, -121, -50, -10, -23, -56, -38, -15, 40, -48, 33, 90, -73, 115, -121, 122, -49, -39, 29, 66, 123, 108, 94, -23, 121, -115, 109, -10, 120, 123, 47, -66, -33, -46, 123, 19, -20, -17, -4, -50, -17, 24, 119, -35, 97, -2, -70, -82, -121, -66, -55, 102, -34, 111, 106, 83, -33, -59, -98, -36, -117, -127, 77, -42, 79, -97, -121, 102, 56, 53, 100, -20, -60, 15, -41, -76, -49, -123, 95, -57, -120, 77, 26, -70, -21, -62, -71, 48, -36, 58, 114, 54, -90, 126, -76, -51, 29, 60, -69, -73, -1, -47, 12, 71, -76, -23, 96, 119, -16, -19, -60, -89, -74, -86, 67, 102, -1, 26, 0, -69, 119, 112, 104, -77, 59, 116, 118, -21, -9, -25, -46, 116, 40, 109, -73, 14, -93, 109, -18, 112, -78, -43, 29, -50, -74, -72, -93, -112, -51, -22, -24, 125, -41, -54, -40, -39, -114, -103, -20, -15, 14, -64, 127, -4, 15, -91, 29, -1, -80, -83, -29, 13, -111, -38, -93, 105, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				// Reads in as many steps as the inflater needs; for example, returns of 2048, 2048
				// and 27 bring size from 4123 to 2075, to 27 and finally to 0.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// The default ARGB model keeps alpha in the top 8 bits of each int, so an entry with
			// alpha 0 is transparent whatever its color bits.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// A failure here leaves the caller with no image; because null is returned, code that
			// draws the result must skip it or substitute another.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image decoded from this getter's compressed array by the common sequence.
	 */
	public  static final Image getPublicationSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, 112, -30, -1, 64, -30, 63, 3, 110, 121, -126, 122, 27, 26, 26, 96, 102, -112, 98, 14, -86, 94, 100, 76, -40, 28, -36, 122, 9, -101, -125, -95, 23, 6, 112, -104, 65, -76, -67, 24, -26, -96, -38, 79, -100, -101, -111, -12, 30, 56, 112, 0, -90, -97, 44, -67, 80, -3, 16, -116, 112, 15, 105, 122, 27, 16, 122, 64, -10, -125, -35, -128, -53, 28, -20, 122, 81, -36, 15, 2, 88, -51, -63, -83, 23, -94, -97, 1, -94, 31, 36, 15, 3, -56, -26, -32, -47, -117, 98, 6, 46, 115, 8, -24, -59, 107, 14, -36, 47, -92, -27, 35, 20, 115, 72, -44, -117, -51, 28, 124, 106, 0, 105, -23, -125, -122, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// A fixed length instead of a growable buffer works because the serialized size of an
			// int[256] does not vary: 1051 bytes.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Reaching here with size at 0 means offset is 1051, so buf is fully written before it
			// is wrapped for deserialization.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			// A distinct Image object comes back from each successful call, even for identical
			// pixels.
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 32 by 32 image produced by the same inflate, deserialize and wrap steps used throughout the
	 * class.
	 */
	public  static final Image getRArtProcLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -19, -108, 59, 14, -62, 48, 12, 64, -83, 10, -42, 30, -125, -69, 48, 112, 2, 22, -114, -128, -112, 64, -116, -71, 12, 27, 19, 98, 98, -22, 121, -112, 56, 3, -112, -88, -87, 92, 99, 55, 118, -24, 71, 66, 88, 50, 3, 74, -6, -98, -19, 36, -25, 7, -52, -9, 59, 40, -42, -53, -43, 109, -77, 56, -36, 47, -89, 2, -32, -72, 5, -104, 1, -128, -5, 103, 15, -7, 44, -53, -85, -49, -20, -3, -17, 95, -97, 125, 56, 88, 61, 2, -37, -43, 57, -127, -61, 55, 124, -82, 111, -39, 14, -63, -61, -87, 29, -62, -6, -86, -86, -98, 62, -120, -121, -43, -95, -7, -106, -110, 31, -42, 115, 81, -17, -51, -97, -125, 75, -10, -96, -59, 118, -50, -79, 30, -71, -4, 68, 15, 90, 61, -57, -127, -1, 67, -20, -68, -69, -64, -9, -32, -125, -51, 121, 16, 118, 72, 52, -105, -36, 30, -120, 117, -5, -2, 119, -44, -34, -16, -47, 25, 77, -71, -48, 30, -80, 117, 115, 115, -17, 98, -29, 72, 56, -48, 30, -80, 117, 39, 102, 46, -14, -29, -39, -43, -12, 0, 59, 96, -114, -90, 110, -68, 46, -10, 10, 127, 71, -61, 71, -82, 77, -83, -12, -37, -38, -70, 99, -65, 20, -11, 115, -17, 90, -110, 71, -39, -46, -69, 16, 29, 4, 62, 59, 111, 11, -97, -78, -88, 71, -51, 55, -67, 45, 113, 95, -118, 31, -21, -114, 107, -5, 98, -29, -48, -50, -101, -66, 11, 86, -74, -27, -114, 99, 7, -23, 109, 78, -99, 55, 41, -88, -121, 101, -2, 10, 54, 123, -33, 36, 15, 107, 40, -39, 38, 15, -55, -121, -10, 41, -125, 109, -14, -120, -25, 43, 99, -34, -125, 120, 12, -64, 54, -49, 101, 32, -74, -54, 99, 4, -74, -24, 49, 50, -101, -13, -104, -126, -3, 11, -7, 2, -68, -112, -4, 100, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 4123 = 32 * 32 * 4 + 27; the 27 bytes are the serialization framing shared by every
			// getter.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				// The condition is checked before each read, so the last read asks for exactly the
				// remaining bytes, and the stream is never asked for 0 bytes.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Null without a trace here, so to the caller a truncated large image looks the same
			// as any other failed one.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image; it uses the same decode as the other small getters, so any change to the
	 * decoding steps must be repeated in each method separately.
	 */
	public  static final Image getRArtProcSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 14, 28, 56, 64, 42, -2, -49, -57, -73, 5, -124, -31, -4, 22, -90, 22, 16, -90, 64, 63, 11, 8, 99, 85, -37, -46, -44, 2, -62, -8, -11, 3, -43, -80, 52, -79, -96, -69, 1, 44, 126, -28, -48, 17, 48, 6, 2, 108, 122, -111, -44, -94, -72, 1, -82, -9, -49, -65, 63, 96, 12, 2, 80, -67, 56, -12, -93, -72, 1, -52, 7, -23, 3, -87, 71, -45, 11, -26, 99, -13, 23, -36, 12, -88, 94, 116, 125, 104, 122, -1, -77, -96, -122, 25, 84, 28, -73, 126, -104, 24, 76, 63, -110, -3, 40, 97, 5, 99, -29, -78, 31, 100, 14, 84, 29, 60, -2, -111, -61, 10, 38, -113, -52, -121, 1, -104, 56, -78, 94, -104, 123, 97, -6, -80, -103, 5, 19, 67, -78, 23, 61, -115, 96, -24, -61, -26, 14, 52, -67, 120, -51, 33, 96, 47, 73, -26, 16, -87, 23, -85, 25, 36, -22, 69, 55, 7, -97, 60, 0, -54, 114, 78, -30, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 1051 bytes: 4 of header, 19 of descriptor, 4 of length and 256 * 4 of pixels.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Width and height are both 16 here; MemoryImageSource takes them as the image size,
			// with the 256 ints covering every pixel once.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Decodes a 32 by 32 image from this getter's bytes; on any failure it returns null, otherwise
	 * a new Image.
	 */
	public  static final Image getRArtTableLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -19, -109, 49, 14, -62, 48, 12, 69, -83, 10, -42, 30, -125, -69, 48, 112, 2, 22, -114, -128, -112, 64, 108, 62, 13, 27, 19, 98, 98, -23, 125, -112, 56, 67, 104, -93, -74, 114, 82, -89, 113, -118, -95, -107, -88, -91, 47, -117, -112, -28, -7, -37, -23, -11, 5, -53, -29, 1, -78, -19, 122, -13, -40, -83, 78, -49, -37, 37, 3, 56, -17, 1, 22, 48, -121, 78, -104, 60, -65, 87, -102, 66, 13, 99, -42, 49, -41, 48, -115, 26, -2, -103, 79, -39, 18, -66, 65, 64, 21, 85, -31, -79, -83, -86, 96, -10, 59, -4, 50, 25, -60, -49, 114, 31, -33, -33, -17, -13, 127, -55, -74, 121, -96, 127, -37, 75, 33, -69, -19, 61, 115, 79, -57, 127, -62, 124, -23, 60, 37, -20, -64, 125, -82, -1, 114, 111, 81, 20, 78, 6, 116, -41, 41, -53, 120, -65, -39, -66, -105, -25, -85, -77, -100, 124, -66, -49, -74, 25, -35, -11, 62, -98, -49, -90, -25, 59, 108, -90, -1, -87, -2, 99, -20, 16, 31, -21, -75, 14, 31, -29, -118, -15, -101, -98, 75, -92, -19, -97, -6, 14, -7, 111, -67, 51, 124, -115, -7, -5, 53, 80, 62, 101, -77, -3, -1, -14, -4, -83, 103, -86, -127, -13, -113, -123, -10, -4, 67, -33, 111, -12, 125, -41, 28, -42, 123, 100, -2, 125, -9, 75, -33, 87, -13, 63, -53, 14, -16, 37, -2, -60, -17, -85, -23, -77, -112, 47, -99, -101, -106, -122, -8, 79, -22, 111, -94, -1, 16, -97, -21, -85, -24, 126, 37, 126, -16, -3, 42, -13, 71, 16, 76, 32, -34, -26, -80, -92, -70, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Buffer for 1024 serialized ints; 4123 also starts size, so the two values must stay
			// equal.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Zero means every one of the 4123 bytes was filled; an early end leaves a positive
			// value, as the loop shows.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// (x, y) maps to y * 32 + x; the bottom-right pixel (31, 31) is element 1023, the last
			// of the 1024.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image decoded by the same inflate, deserialize and wrap sequence.
	 */
	public  static final Image getRArtTableSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, -56, 1, -1, -7, -8, -74, -128, 48, 89, -102, -47, -12, -1, 111, 96, 104, 32, 9, -125, 0, 84, 63, -104, 13, 18, 3, 26, 67, 20, 70, -42, -117, -84, -97, -112, 125, -24, -10, -94, -21, 5, 25, 125, -32, -64, 1, 48, -51, -48, -48, 0, 103, -61, -12, 96, -45, 11, 82, 3, -45, 15, 83, 15, -90, 27, 16, -26, -95, -21, 67, -42, -117, -84, 31, -84, 7, 11, -58, 102, 47, -78, 60, 46, -5, 97, -26, -29, -78, -65, 1, -86, 6, -35, -1, -40, -12, -93, 3, -72, -37, -111, -20, -57, -27, 126, 66, 24, -39, -3, -40, -20, 111, 64, 98, -125, -43, -93, 99, 52, -3, 13, 80, 115, -111, -11, -62, -44, -30, -45, 79, 1, 38, 55, 15, 81, 11, 0, 0, -80, 72, 107, 103, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Exactly the serialized length of an int[256], so a full read leaves no part of the
			// array unread.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// An int[] serialized in 1051 bytes leaves 1051 - 27 = 1024 bytes of data, which is
			// 256 elements, matching 16 * 16.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// Reached alike on corrupt compressed data, a bad serialization header or a non-int[]
			// object; only the printed trace tells them apart.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image from this method's own compressed data, by the pattern shared with the other
	 * small getters.
	 */
	public  static final Image getRConnDownSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, -80, -127, -1, 13, 13, 13, -40, 48, 88, -18, -33, -1, -1, -1, -7, -8, -74, -128, 48, 78, 125, 7, 14, 28, -64, -118, 65, 114, 56, -12, -29, -43, -121, -116, -15, -23, 7, -55, 17, -87, 23, -89, 126, 116, 51, 96, 124, 60, 122, 113, -38, 15, -45, -125, -90, 23, -60, -57, -87, 31, 102, 6, 90, 88, 33, -21, -59, -48, 76, -56, 126, 100, -67, 32, 117, -40, -12, -1, 71, -61, 36, -40, -113, -95, 23, -122, 97, -2, 65, -58, 104, -10, -93, -88, -59, -58, -122, -86, -121, -89, 45, 16, 27, -105, -35, 48, 59, -48, -3, -127, -84, 23, -105, -3, -8, -12, 19, 99, 63, 62, -9, -29, -79, 31, 111, -8, -95, -21, -61, 17, 119, 56, -29, 15, 71, 30, 70, 6, 0, -86, 86, 3, 99, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 1051 = 1024 pixel bytes + 27 framing bytes.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				// Because size is reduced by each count, the positive counts can add up to no more
				// than 1051, so buf is never overrun.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			// Built through Toolkit.getDefaultToolkit, the single default toolkit that every
			// getter here uses.
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 32 by 32 image, decoded like the other large getters and returned fresh on each call.
	 */
	public  static final Image getRConnLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -19, -105, 77, 10, -62, 48, 16, -123, -121, 16, -73, 61, -122, 119, 113, -31, 9, -36, 120, 4, 17, 20, -41, -46, -85, -72, 115, 37, -82, 92, 74, 79, 35, 120, -125, 98, 109, -124, 41, -45, -112, 63, -109, 73, -96, 104, -32, -111, 64, 105, -65, -9, 50, -7, -95, -25, 39, -52, 118, 91, 16, -85, -59, -14, -74, -98, -17, 31, -105, -109, 0, 56, 108, 0, 36, 76, -91, 117, -11, -79, -10, -86, 125, -75, -39, -104, -51, -67, -79, -86, -25, 118, 85, 117, -3, 72, -115, -107, -6, 119, -110, -39, -12, -5, -66, -98, 122, 64, 31, -111, 30, 112, 46, -125, -39, -52, 30, -122, -20, 76, 30, -118, -27, -73, 120, -120, -26, -21, -21, -18, 27, 15, 28, 124, -28, -94, -113, -48, -98, -117, 79, 61, -24, -94, 76, -19, 12, 24, -43, -97, 35, -65, -18, -61, -60, -106, 66, -102, -40, 69, -13, 115, -13, 25, -40, 73, -5, 79, 95, -41, 116, 76, 61, -40, -40, 74, 125, 93, -40, -14, 35, -121, 122, 112, -79, -43, -77, 20, -66, 107, 95, -101, -50, 58, 3, 59, 75, 126, -97, 8, 59, 91, 126, 31, 27, -9, 100, -55, -4, 6, 118, -79, -4, 120, 95, 32, -5, -41, -14, -105, -86, -65, 79, 57, -13, -121, -36, 127, 57, -21, -17, -69, -1, 12, -20, 41, -26, 31, 60, 48, -28, -113, 97, -113, 60, -40, -2, 63, 108, -7, 19, -26, 61, -40, -117, 67, -100, -52, 127, -53, -33, -34, 79, -49, -3, -13, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 4123 bytes; a 16 by 16 buffer size here would make readObject run out of data
			// partway through the 1024-element array.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Exits with null before ObjectInputStream is created when inflation stops short.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Rows are 32 ints long, so the second row begins at element 32.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image produced by the shared decode steps from this method's byte array.
	 */
	public  static final Image getRConnUpSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, 91, -13, -106, -127, -75, -76, -120, -127, 41, -38, -45, 119, 87, -126, 90, -39, -85, 77, 75, -103, 24, 24, 42, 10, 24, 24, 24, 25, 24, 26, 24, 48, -16, -1, -122, -122, 6, 108, 24, 46, -49, -57, -73, 5, -124, 113, -22, 59, 112, -32, 0, 86, 12, -110, 3, 1, 44, -6, -15, -22, 67, -58, -8, -12, -125, 0, -111, 122, 113, -22, 71, 55, 3, -58, -57, -93, 23, -89, -3, 48, 61, 104, 122, 65, 92, -100, -6, 97, 102, -96, -123, 21, -78, -34, -1, 12, 56, -30, 12, -105, -3, -56, 122, 65, -22, -16, -23, -89, -74, -3, -24, -128, 20, -5, 97, -104, 1, 41, 109, -127, -40, -60, -38, -113, -98, -122, 97, -26, 12, 86, -5, -111, -51, -64, 99, 63, -74, 60, 75, 40, -17, -94, -25, 97, 24, 6, 0, -51, 111, -50, -103, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// One serialized int[256] takes 1051 bytes.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Short inflation returns null silently; exceptions below are printed first.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// Offset 0 means no leading entries are skipped; element 0 is the top-left pixel.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Builds a 32 by 32 image by inflating this getter's compressed array, deserializing the
	 * int[1024] it holds and wrapping it for AWT.
	 */
	public  static final Image getReplicatorLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -43, -106, 77, 10, -62, 48, 16, 70, -121, -94, 87, -15, 46, 46, 60, -127, 27, -113, 32, -126, -30, -78, -105, -23, -50, -107, 75, 87, 57, -113, -32, 25, 34, 8, 77, -51, -17, 76, 50, -55, -124, 22, 74, 23, 37, -33, 123, -45, -55, -124, 62, 62, -80, -67, 94, 96, 56, -18, 15, -81, -45, -18, -10, 126, 78, 3, -64, -3, 12, -80, 1, -50, -91, 97, 28, -25, -101, 21, 84, -52, -42, -70, -121, -125, 97, 43, -91, -2, -7, 18, 14, 54, 91, -34, -31, -57, -80, -40, 118, 15, -26, -9, 98, -20, -120, -125, 40, 91, -64, 33, -36, 119, 57, 7, -73, -65, 113, 7, 62, 31, 91, -21, 59, -44, -85, -103, -110, -27, -11, -94, 7, 127, 69, -11, -25, 56, -75, -88, 63, -25, -69, 44, -39, -50, -103, -26, -35, 121, -11, 83, 29, -80, -20, -16, 12, 82, 93, 113, 7, -46, 57, -57, 122, -82, -56, -127, 122, -26, 54, 114, -80, 61, 82, -3, 111, -61, 78, 59, 17, -10, 104, 98, -81, -106, -78, 13, 63, 119, -2, 43, -79, 77, 94, -93, -7, -57, -71, -8, -4, -57, -42, 113, -40, 75, 14, -2, -49, 81, -117, 23, -28, 11, -20, 111, -98, 67, -69, -6, 113, -121, -10, -20, -72, -125, 28, -37, -16, 59, -79, 109, -121, 62, 108, -105, 95, -102, -15, 5, -62, -4, -17, -87, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// 4123 is fixed by 1024 pixels: 4096 pixel bytes plus 27.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				// Trace of an early end: after 4000 bytes, a -1 moves size from 123 to 124 and
				// offset to 3999, and the loop exits on num.
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// In that trace size is 124, not 0, so null is returned.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image; it inflates to 1051 bytes, deserializes an int[256] and creates the Image,
	 * or returns null.
	 */
	public  static final Image getSubscriptionDownSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -107, -47, -79, 13, 2, 49, 12, 5, -48, -49, 73, -84, -62, 46, 20, 76, 112, 13, 35, 32, 36, 16, -91, -105, -95, -93, -70, -110, 42, -13, 32, -79, -62, 25, 18, 97, 32, -114, -99, -28, 44, 89, -114, -94, 123, -79, -109, -69, 61, -79, 62, 29, 49, -116, -37, -35, 125, -65, 57, 63, -90, -21, 0, 92, 14, -64, 10, -75, 96, -55, -103, -7, 93, 41, -27, 28, -105, -19, 96, 16, -104, -120, 82, 93, -24, 51, -69, -48, 23, -42, -16, 114, -81, -10, -52, -54, 126, 61, 21, -34, -68, 111, -59, -78, 103, -83, -98, -38, -122, 16, -40, -77, -115, -103, -109, -3, 120, 22, 31, 43, -85, -76, -6, 103, -106, 126, 94, 91, -55, 104, 36, 13, 11, -88, 111, -83, 117, 49, 115, -2, -10, 102, -65, -1, -67, -118, -19, -10, -114, -19, -98, -33, -79, -26, 12, -39, 63, -96, -90, -11, -50, -24, -115, 23, -7, 26, 17, -47, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Same 1051-byte layout as every small getter: stream header, array class descriptor,
			// length, then 256 ints.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// The default ARGB model reads bits 16 to 23 of each int as red, 8 to 15 as green and
			// 0 to 7 as blue.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// Catching Exception covers IOException from gzip or serialization,
			// ClassNotFoundException from readObject and runtime failures such as the cast.
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 32 by 32 image decoded by the common steps from this method's array.
	 */
	public  static final Image getSubscriptionLargeImage () {
		int             width      = 32;
		int             height     = 32;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -59, -43, 59, 14, -62, 48, 12, 6, 96, -85, -126, -85, 112, 23, 6, 78, -64, -62, 17, 16, 18, -120, 49, -105, 97, 99, 98, 100, -22, 121, -112, 56, 3, -112, -74, 105, -99, 58, 15, 39, 78, 74, 36, 51, 68, 85, -65, -33, -87, 81, -18, 111, 88, -97, 79, -48, -20, -73, -69, -25, 97, 115, 121, 61, 110, 13, -64, -11, 8, -80, 2, 80, -112, 93, -97, -33, 79, 95, -13, 125, 80, -72, 36, 70, -48, 86, 74, -31, 12, 38, 71, 109, -97, -38, -88, -12, -86, -24, 7, -19, -54, 126, -44, -10, -8, -35, -42, 18, 118, -64, -57, -13, 81, -27, -52, -51, -102, -37, -93, 79, -25, 84, 100, -113, 94, -96, 111, 98, -29, -118, -25, 96, -51, 57, -69, 111, 119, -122, 36, 27, -9, -20, 51, -79, 61, 63, 35, -119, -19, -52, 17, -80, 35, 125, -5, 124, -47, -100, 115, -19, -18, -3, 2, 59, -37, 31, -20, -74, 109, -23, -99, -111, 96, -57, -66, -65, 51, -125, 109, 99, 63, -39, -58, 51, -32, 91, 33, 27, -11, -113, -25, -95, -81, -124, 12, -84, 114, -37, -60, -41, -49, 12, 115, 81, 46, -121, -57, 70, 25, -58, -25, -12, -98, -82, 98, 57, 98, -74, -94, -66, -79, -59, 57, 120, -74, 117, -2, -58, -44, -53, -40, -72, -40, 57, -8, 54, -15, -79, -99, -107, 35, -51, -98, 50, -24, -1, -83, 2, -89, -51, -50, -111, 103, 15, -66, -3, -82, -100, 28, -103, 118, -79, 28, 66, 91, -100, -93, -112, -99, -99, -93, -80, -99, -100, -93, -110, -51, -54, 97, -35, 107, 117, -20, 104, -114, -123, 108, 127, -114, -18, -18, 95, -52, 118, -27, -8, -121, 45, -83, 47, 3, -64, 25, -22, 27, 16, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// A serialized int[1024]: 27 framing bytes plus 4096 pixel bytes make 4123.
			byte[] buf = new byte[4123];
			int offset = 0;
			int num = 0;
			int size = 4123;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// Null unless all 4123 bytes were inflated.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			// 1024 ints laid out as 32 rows of 32.
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * 16 by 16 image decoded from this last array by the same inflate, deserialize and wrap steps;
	 * it returns null on short data or any exception.
	 */
	public  static final Image getSubscriptionUpSmallImage () {
		int             width      = 16;
		int             height     = 16;
		byte[]          gzipBytes  = new byte[]{ 31, -117, 8, 0, 0, 0, 0, 0, 0, 0, -107, -46, 59, 14, -62, 48, 12, 6, -32, -97, 74, 92, -123, -69, 48, 112, 2, 22, -114, -128, 42, -127, 24, 125, -103, 110, 76, -116, 76, 57, 15, 82, -49, -48, -42, -95, 105, 94, -82, -83, 88, -78, 26, -91, -3, 28, -69, -54, 123, -60, -15, -47, -93, -69, -98, 47, -33, -37, -23, -7, -5, 12, 29, -16, -70, 3, 7, -128, -80, -101, 19, -42, -28, 88, 118, 124, -14, 82, 49, -47, 18, 38, 34, -14, -49, 70, -97, -39, 70, 95, 89, -63, -121, -71, -20, -98, 11, -69, 121, -86, -68, 56, -81, 98, 83, -81, -50, 43, 89, -25, 92, -16, -26, -68, -110, 93, -3, 63, 99, 63, -26, -7, -103, -91, 104, -8, 124, -33, 67, 114, 95, -54, 16, 108, -42, 63, 71, 89, 71, -20, 57, -1, -9, 126, -113, 13, -65, 15, -111, -42, 81, 108, 117, -49, -91, 58, -122, 85, -21, 108, -77, -40, 118, -73, 78, -93, -107, -22, 104, -33, -52, 1, -49, -48, -1, 27, 4, 0, 0 };
		int[]           pels;
		MemoryImageSource mis;
		
		try {
			ByteArrayInputStream bais = new ByteArrayInputStream( gzipBytes );
			GZIPInputStream gzipStream = new GZIPInputStream( bais );
			// Sized 1051 for an int[256], as in every 16 by 16 getter.
			byte[] buf = new byte[1051];
			int offset = 0;
			int num = 0;
			int size = 1051;
			
			while ( (size > 0) && (num != -1) ) {
				num = gzipStream.read( buf, offset, size );
				size -= num;
				offset += num;
			}

			// A zero size confirms a full buffer; anything else ends the call with null.
			if (size != 0) return null;

			ByteArrayInputStream bais2  = new ByteArrayInputStream( buf );
			ObjectInputStream    objStr = new ObjectInputStream( bais2);
	
			pels = (int[])objStr.readObject();
			mis = new MemoryImageSource( width, height, pels, 0, width );
		
			return Toolkit.getDefaultToolkit().createImage( mis );
		} catch (Exception e) {
			// After the trace is printed the caller gets null, the same result as short data
			// above.
			e.printStackTrace();
			return null;
		}
	}
	
}
