/*
 * Supplies the plugin's icons and wizard banners as AWT images, building a new image on every call
 * with no field, cache or other state shared between calls. Each getter either asks blankImage for
 * a transparent image of a fixed size or hands unpackImage a width, a height, the exact byte count
 * the data must inflate to, the packed characters in chunks, and a copy-buffer size. unpackImage
 * turns the characters into bytes, inflates them as GZIP, deserializes the result as an int array
 * of ARGB pixels, and wraps that array in a MemoryImageSource. It returns a transparent image when
 * the chunks hold no characters and null when inflating or reading the pixels fails, so callers
 * must allow for null.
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
 * Image-loading helpers that decode packed, compressed icon data into AWT images,
 * and the getters that return those icons.
 */
public final class ASEImages
{
	/**
	 * Missing art: a transparent image of the given size, for icons whose packed data is empty.
	 */
	private final static Image blankImage(int iWidth, int iHeight)
	{
		// A new TYPE_INT_ARGB raster starts with every pixel at 0, which means alpha 0, so the
		// image draws fully transparent. Each call allocates a fresh image, and both sizes must be
		// positive or the BufferedImage constructor throws.
		return new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_ARGB);
	}

	/**
	 * iWidth and iHeight size the result, iLength is the exact number of bytes the GZIP data must
	 * inflate to, buff holds the compressed bytes as chars split into chunks, and maxOutputLength
	 * sizes the byte array they are copied into. In every call in this class iLength equals
	 * width*height*4 + 27, which is 4 bytes per int pixel plus the 27 bytes that standard Java
	 * serialization writes around an int[]. For 16x16 that is 256*4 + 27 = 1051.
	 */
	private final static Image unpackImage(int iWidth, int iHeight, int iLength, char[][] buff, int maxOutputLength)
	{
		// The chunk lengths are summed first so that empty input is caught before any buffer is
		// allocated. buff and every chunk in it must be non-null, because this loop runs outside
		// the try.
		int packedLength = 0;
		for(int i = 0; i < buff.length; i++)
		{
			packedLength += buff[i].length;
		}
		// With zero packed characters nothing is decoded, and the caller gets a transparent image
		// of the requested size instead of null. iLength and maxOutputLength are ignored on this
		// path.
		if(packedLength == 0)
		{
			return blankImage(iWidth, iHeight);
		}
		int iX = 0;
		// maxOutputLength must be at least the summed chunk length. A larger value only leaves
		// zero bytes after the copied data.
		byte[] output = new byte[maxOutputLength];
		for(int i = 0; i < buff.length; i++)
		{
			for(int j = 0; j < buff[i].length; j++)
			{
				// Each char is narrowed to its low 8 bits, so a packed char carries one byte value
				// from 0 to 255. Chunks are laid end to end in array order, so splitting the data
				// across several chunks does not change the bytes. More chars than maxOutputLength
				// would run this index off the array, and that exception is not caught because the
				// try begins below.
				output[iX++] = (byte)buff[i][j];
			}
		}
		try
		{
			ByteArrayInputStream buffer = new ByteArrayInputStream(output);
			// GZIPInputStream reads and checks the GZIP header in its constructor, so a malformed
			// header already throws IOException here and lands in the catch.
			GZIPInputStream decompress = new GZIPInputStream(buffer);
			// Despite its name, this array receives the inflated bytes. It is sized to exactly the
			// expected serialized length.
			byte[] compressed = new byte[iLength];
			int numRead = 0;
			int currentSize = 0;

			// read may return fewer bytes than requested, so the loop keeps asking for the
			// remainder at offset currentSize. It stops when iLength reaches 0 or when the stream
			// reports its end with -1.
			while(iLength > 0 && numRead != -1)
			{
				numRead = decompress.read(compressed, currentSize, iLength);
				// At end of stream numRead is -1, so iLength grows by one and currentSize shrinks
				// by one. For example, with 10 bytes still missing, iLength becomes 11, the loop
				// exits, and the check below fails.
				iLength -= numRead;
				currentSize += numRead;
			}
			// Only a complete inflate is deserialized. A short stream skips straight to the final
			// return of null, with no exception and no stack trace.
			if(iLength == 0)
			{
				// The local buffer is reassigned to wrap the inflated bytes. The stream over the
				// packed bytes is not read again after this.
				buffer = new ByteArrayInputStream(compressed);
				// ObjectInputStream reads the serialization stream header in its constructor, so a
				// corrupt header throws here rather than at readObject.
				ObjectInputStream object = new ObjectInputStream(buffer);
				// The stored object must be an int[], or the cast throws ClassCastException, which
				// the catch below handles. Each int is one pixel in 0xAARRGGBB form.
				int[] pixelData = (int[])object.readObject();
				// Offset 0 and scan width iWidth put pixel (x, y) at index y*iWidth + x, so (3, 2)
				// in a 16-wide icon is index 35. The array needs at least iWidth*iHeight entries.
				// This constructor uses the default RGB color model, so alpha comes from the top
				// byte of each int.
				MemoryImageSource imageSource = new MemoryImageSource(iWidth, iHeight, pixelData, 0, iWidth);
				// The toolkit image is backed by the pixel source, so its pixels are produced when
				// the image is first drawn or loaded, not during this call.
				return Toolkit.getDefaultToolkit().createImage(imageSource);
			}
		}
		catch(Exception ex)
		{
			// Any IOException, ClassNotFoundException or ClassCastException from decoding is
			// printed to standard error and not rethrown. Control then falls through to return
			// null.
			ex.printStackTrace();
		}
		// Reached after a failed decode or an incomplete inflate. In those cases callers receive
		// null rather than a blank image.
		return null;
	}

	/**
	 * 22 wide by 21 high gives 462 pixels, so 462*4 + 27 = 1875 inflated bytes. Up to 189 packed
	 * chars fit the copy buffer.
	 */
	public final static Image getAddCacheImage()
	{
		char[] buff1 = {};
		return unpackImage(22, 21, 1875, new char[][]{buff1}, 189);
	}

	/**
	 * Standard 16x16 geometry with 1051 inflated bytes. 138 is the copy-buffer limit.
	 */
	public final static Image getAddCheckConstraintImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 138);
	}

	/**
	 * 19x19 gives 361 pixels and 361*4 + 27 = 1471 inflated bytes.
	 */
	public final static Image getAddColumnImage()
	{
		char[] buff1 = {};
		return unpackImage(19, 19, 1471, new char[][]{buff1}, 126);
	}

	public final static Image getAddDatabaseImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 136);
	}

	public final static Image getAddDefaultImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 149);
	}

	/**
	 * 20x20 gives 400 pixels and 1627 inflated bytes. The ESP add icon below uses the same size
	 * with a larger buffer.
	 */
	public final static Image getAddDeviceImage()
	{
		char[] buff1 = {};
		return unpackImage(20, 20, 1627, new char[][]{buff1}, 179);
	}

	/**
	 * Width 20 and height 18 are passed in that order, so rows are 20 pixels long. 360 pixels give
	 * 360*4 + 27 = 1467 bytes.
	 */
	public final static Image getAddEngineGroupImage()
	{
		char[] buff1 = {};
		return unpackImage(20, 18, 1467, new char[][]{buff1}, 202);
	}

	public final static Image getAddEspImage()
	{
		char[] buff1 = {};
		return unpackImage(20, 20, 1627, new char[][]{buff1}, 221);
	}

	/**
	 * 22x20 gives 440 pixels and 1787 inflated bytes.
	 */
	public final static Image getAddExecutionClassImage()
	{
		char[] buff1 = {};
		return unpackImage(22, 20, 1787, new char[][]{buff1}, 240);
	}

	public final static Image getAddForeignKeyImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 139);
	}

	public final static Image getAddGroupImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 157);
	}

	/**
	 * 21x21 gives 441 pixels and 1791 bytes. getAddUniqueConstraintImage passes the same three
	 * numbers and the same buffer size of 161.
	 */
	public final static Image getAddIndexImage()
	{
		char[] buff1 = {};
		return unpackImage(21, 21, 1791, new char[][]{buff1}, 161);
	}

	/**
	 * 23 wide by 20 high gives 460 pixels and 1867 inflated bytes.
	 */
	public final static Image getAddJavaImage()
	{
		char[] buff1 = {};
		return unpackImage(23, 20, 1867, new char[][]{buff1}, 190);
	}

	public final static Image getAddJobImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 176);
	}

	public static final Image getAddTriggerImage()
	{
		// toCharArray yields a new char array with one element per UTF-16 unit. Only chars from 0
		// to 255 pass the byte narrowing in unpackImage unchanged.
		String s = ""
				;
		return unpackImage(16, 16, 1051, new char[][] {
			s.toCharArray()
		}, 155);
	}


	public static final Image getAddUniqueConstraintImage()
	{
		String s = 
""
				;
		// The arguments match getAddIndexImage exactly, so only the packed chars can tell the two
		// icons apart.
		return unpackImage(21, 21, 1791, new char[][] {
			s.toCharArray()
		}, 161);
	}


	public static final Image getAddUserImage()
	{
		String s = ""
				;
		return unpackImage(16, 16, 1051, new char[][] {
			s.toCharArray()
		}, 147);
	}


	public static final Image getAddUserTypeImage()
	{
		String s = ""
				;
		// 18x18 gives 324 pixels and 1323 inflated bytes.
		return unpackImage(18, 18, 1323, new char[][] {
			s.toCharArray()
		}, 134);
	}


	public static final Image getAddViewImage()
	{
		String s = ""
				;
		return unpackImage(16, 16, 1051, new char[][] {
			s.toCharArray()
		}, 128);
	}


	public static final Image getAddEncryptionKeyImage()
	{
		String s = ""
				;
		return unpackImage(16, 16, 1051, new char[][] {
			s.toCharArray()
		}, 147);
	}

	/**
	 * ASE plugin specific images.
	 *
	 */
    /**
     * Get the image for the cache wizard
     * @return the cache wizard image as an AWT Image.
     */
    public static final Image getCacheWizardImage(){
        // The pieces are joined with + into a single compile-time constant, so how the data is
        // split across source lines does not affect the packed bytes.
        String imageData = "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "" +
                                                                    "";
        // 126 by 233 pixels inflate to 29358*4 + 27 = 117459 bytes. The 17102-char buffer caps how
        // long this string may be.
        return unpackImage(126,233,117459,new char[][]{imageData.toCharArray()},17102);

    }

    /**
     * Returns the database wizard image, decoded from its packed character data.
     */
    public static final Image getDatabaseWizardImage() {
        char[] packed = "".toCharArray();
        // 125x234 is used by several unpacked wizard banners here and by every blank wizard
        // placeholder further down. It inflates to 29250*4 + 27 = 117027 bytes.
        return unpackImage(125, 234, 117027, new char[][]{packed}, 15812);
    }

	public static final Image getDatabaseDeviceWizardImage()
	{
		// 124x234 inflates to 116091 bytes. The execution class and segment wizard getters pass
		// the same size and differ only in packed data and buffer size.
		return unpackImage(124, 234, 116091, new char[][] { 
		      "".toCharArray()
		 }, 12166);
	}

    // Builds the ESP wizard image from its packed pixel data.
    public static final Image getEspWizardImage() {
        char[] data = ""
                .toCharArray();
        // 123x233 inflates to 114663 bytes, the same count the scheduled job and trigger wizard
        // getters request.
        return unpackImage(123, 233, 114663, new char[][]{data}, 16237);
    }

    public static final Image getExecutionClassWizardImage() {
        char[] encoded = ""
                .toCharArray();
        return unpackImage(124, 234, 116091, new char[][]{encoded}, 16485);
    }

	public static final Image getGroupWizardImage()
	{
		String sLine0 = "";
		// 123 wide by 232 high gives 114171 inflated bytes, the same size as the index and proxy
		// table wizard images.
		return unpackImage(123,232,114171,new char[][]{sLine0.toCharArray()},19343);
	}

    public final static Image getIndexWizardImage()
    {
        char data[] = ""//$NON-NLS-1$
            .toCharArray();
        // These locals are passed by position. length is the width (123), width is the height
        // (232), key is the inflated byte count 123*232*4 + 27 = 114171, and shift is the size of
        // the copy buffer.
        int length = 123;
        int width = 232;
        int key = 114171;
        int shift = 19945;
        return unpackImage(length, width, key, new char[][] {
                data
            }, shift);
    }

	/**
	 * Accessors for images that are stored as packed character data.
	 */
	public static final Image getJobWizardImage() {
		char[] encoded = ""
				.toCharArray();
		// 125x233 gives 29125 pixels and 116527 inflated bytes.
		return unpackImage(125, 233, 116527, new char[][]{encoded}, 16797);
	}

        public static final Image getJobHistoryPurgeWizardImage() {
            char[] chars = "".toCharArray();
            // 123x230 is the shortest banner unpacked here and inflates to 28290*4 + 27 = 113187
            // bytes.
            return unpackImage(123, 230, 113187, new char[][] {chars}, 17500);
        }
    

	
	
    /** Builds the login wizard image from its packed character data. */
    public static final Image getLoginWizardImage()
    {
        char data[] = "".toCharArray();
        return unpackImage(125, 234, 117027, new char[][] {
            data
        }, 14384);
    }

	public static final Image getMessagingSubscriptionWizardImage()
	{
		char[] chunk={
			
		};
		// 150x280 is the largest size passed to unpackImage, at 42000 pixels and 168027 inflated
		// bytes. The restore wizard getter uses the same size.
		return unpackImage(150,280,168027,new char[][]{chunk},27619);
	}

	/**
	 * Provides images of the ASE plugin, unpacked from encoded image data.
	 */
    public static final Image getProxyTableWizardImage() {
        char[] chars = ""
                .toCharArray();
        // Same size and inflated length as the group and index wizard images, with the largest
        // buffer of the three at 20976 chars.
        return unpackImage(123, 232, 114171, new char[][]{chars}, 20976);
    }

	public static final Image getRemoteServerWizardImage() {
		char[] data = ""
				.toCharArray();
		// Same 125x234 geometry and 117027-byte length as the database and login wizard images.
		return unpackImage(125, 234, 117027, new char[][] { data },
				17592);
	}

	// Builds the restore wizard image from its packed character data.
	public static final Image getRestoreWizardImage()
	{
		char[] data = ""
			.toCharArray();

		// Same 150x280 size as the messaging subscription wizard. The buffer is 24197 chars
		// instead of 27619.
		return unpackImage(150, 280, 168027, new char[][] { data }, 24197);
	}

    /**
     * Returns the scheduled job wizard image, unpacked from its encoded data.
     */
    public static final Image getScheduledJobWizardImage(){
        char[] chars = ""
            .toCharArray();
        // Every numeric argument matches the trigger wizard getter, so only the packed chars
        // distinguish the two images.
        return unpackImage(123, 233, 114663, new char[][] { chars }, 18654);
    }

	/**This class handles the loading of icons via images that are
	 * serialised into this class and then reconstructed in memory.
	 */
  public static final Image getSegmentWizardImage(){
    // A two-dimensional literal supplies the single chunk directly. unpackImage concatenates
    // however many rows it is given.
    char[][] image = {
      ("").toCharArray()
    };
    // Qualifying the call with the class name behaves the same as the unqualified calls in the
    // other getters.
    return ASEImages.unpackImage(124,234,116091,image,16115);
  };

	// Sybase ASE trigger wizard image
	public static final Image getTriggerWizardImage() {

		// Packed image data... to be unpacked
		final char[][] data = new char[][] { ""
				.toCharArray() };

		return unpackImage(123, 233, 114663, data, 18654);
	}

    public static final Image getUserWizardImage() {
        // The inner braces build a zero-length char array as the only chunk. The width and height
        // are still those of the 125x234 banner.
        return unpackImage(125, 234, 117027, new char[][] { {} }, 19598);
    }

	public static final Image getViewWizardImage() {
		char[] chars = (""
				
		).toCharArray();
		// 124 wide by 233 high gives 28892 pixels and 115595 inflated bytes. No other getter uses
		// this combination.
		return unpackImage(124, 233, 115595, new char[][] { chars},
				13922);
	}

	// This file is an excerpt of the ASEImages class. It shows only the accessors that return
	// specific plugin and database-object images, each one unpacking its image from an encoded
	// character array. The rest of the class, including unpackImage, is defined elsewhere.
    public static final Image getASEPluginLargeImage() { return unpackImage(34, 34, 4651, new char[][] { "".toCharArray() }, 619); }

    /**
     * Standard 16x16 geometry at 1051 bytes, with a 352-char buffer that is larger than most 16x16
     * icons here use.
     */
    public static final Image getASEPluginSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 352); }

    /**
     * Each 32x32 image in this class inflates to 32*32*4 + 27 = 4123 bytes.
     */
    public static final Image getCacheLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 242); }

    public static final Image getCacheSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 141); }

    /**
     * The arguments match getFolderImage further down, at 18x18, 1323 bytes and a 121-char buffer.
     */
    public static final Image getFolderClosedImage() { return unpackImage(18, 18, 1323, new char[][] { "".toCharArray() }, 121); }

    public static final Image getCheckConstraintLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 160); }

    public static final Image getCheckConstraintSmallImage() { return unpackImage(16, 16, 1051, new char[][] { "".toCharArray() }, 96); }

    public static final Image getColumnLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 217); }

    /**
     * The small column icon is 22x22 rather than 16x16, so its inflated length is 484*4 + 27 =
     * 1963.
     */
    public static final Image getColumnSmallImage() { return unpackImage(22, 22, 1963, new char[][] { "".toCharArray() }, 141); }

    public static final Image getDatabaseLargeImage() { return unpackImage(32, 32, 4123, new char[][] { "".toCharArray() }, 338); }

	/**
	 * The small database variants below are 19x19 with 1471 inflated bytes, while their large
	 * counterparts are 32x32.
	 */
	public static final Image getDatabaseSmallImage() {
		char data[] = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] {
			data
		}, 218);
	}

	/**
	 * Large proxy database icon, 32x32, with a 407-char buffer.
	 */
	public static final Image getProxyDatabaseLargeImage() {
		char data[] = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] {
			data
		}, 407);
	}

	public static final Image getProxyDatabaseSmallImage() {
		char data[] = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] {
			data
		}, 225);
	}

	/**
	 * Large icons keep the 4123-byte length and differ only in packed data and buffer size.
	 */
	public static final Image getDatabaseForLoadLargeImage() {
		char data[] = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] {
			data
		}, 366);
	}

	public static final Image getDatabaseForLoadSmallImage() {
		char data[] = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] {
			data
		}, 264);
	}

	public static final Image getDatabaseSuspectLargeImage() {
		char data[] = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] {
			data
		}, 434);
	}

	public static final Image getDatabaseSuspectSmallImage() {
		char data[] = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] {
			data
		}, 271);
	}

	/**
	 * 476 chars is the largest copy buffer among the 32x32 database icons here.
	 */
	public static final Image getDatabaseTempLargeImage() {
		char data[] = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] {
			data
		}, 476);
	}

	public static final Image getDatabaseTempSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] { chars }, 256);
	}

	public static final Image getDatabaseWarnLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 374);
	}

	public static final Image getDatabaseWarnSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] { chars }, 240);
	}

	public static final Image getDefaultLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 199);
	}

	public static final Image getDefaultSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][] { chars }, 144);
	}

	public static final Image getDeviceLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 160);
	}

	/**
	 * The small device icon is 20x20, so 400 pixels and 1627 inflated bytes.
	 */
	public static final Image getDeviceSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(20, 20, 1627, new char[][] { chars }, 122);
	}

	public static final Image getEJBComponentLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 251);
	}

	/**
	 * 14x14 is the smallest square icon here, at 196 pixels and 196*4 + 27 = 811 inflated bytes.
	 */
	public static final Image getEJBComponentSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(14, 14, 811, new char[][] { chars }, 115);
	}

	public static final Image getEJBConnCacheLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 475);
	}

	public static final Image getEJBConnCacheSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][] { chars }, 237);
	}

	// Getters for the EJB listener and server icons, in large and small sizes. Each getter
	// unpacks its image from packed character data.
	
    public static final Image getEJBListenerLargeImage()
    {
        char packed[] = "".toCharArray();
        return unpackImage(32, 32, 4123, new char[][] {
            packed
        }, 585);
    }

    /**
     * 22 wide by 18 high gives 396 pixels and 1611 inflated bytes.
     */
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

    /**
     * 627 chars is one of the larger buffers for a 32x32 icon.
     */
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

	public static final Image getEngineGroupLargeImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { packedData }, 719);
	}

	/**
	 * 17x17 gives 289 pixels and 1183 inflated bytes.
	 */
	public static final Image getEngineGroupSmallImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(17, 17, 1183, new char[][] { packedData }, 320);
	}

	public static final Image getEspLargeImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { packedData }, 336);
	}

	/**
	 * Width 19 and height 21 are not interchangeable. MemoryImageSource scans rows of 19 pixels,
	 * so swapping them would shear the icon even though the byte count of 1623 stays the same.
	 */
	public static final Image getEspSmallImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(19, 21, 1623, new char[][] { packedData }, 187);
	}

	public static final Image getExecutionClassLargeImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { packedData }, 705);
	}

	public static final Image getExecutionClassSmallImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(16, 16, 1051, new char[][] { packedData }, 297);
	}

	/**
	 * Accessors that return the large and small icon images for various object
	 * types, each built by the shared image unpacking helper.
	 */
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
        // The small group icon is 20x20, so 1627 inflated bytes.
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
        // 21x21 gives 1791 bytes, the same geometry as the small unique constraint icon.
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
        // The small Java icon is 20x20 with a 248-char buffer.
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

	public final static Image getJobSmallImage() {
		char[] cs = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{cs}, 185);
	}

	public final static Image getLockLargeImage() {
		char[] cs = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{cs}, 188);
	}

	public final static Image getLockSmallImage() {
		char[] cs = "".toCharArray();
		// 19x19 gives 1471 bytes.
		return unpackImage(19, 19, 1471, new char[][]{cs}, 160);
	}

	public final static Image getLoginLargeImage() {
		char[] cs = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{cs}, 617);
	}

	public final static Image getLoginSmallImage() {
		char[] cs = "".toCharArray();
		// 17x17 gives 1183 bytes, shared with the small remote server and folder-open icons.
		return unpackImage(17, 17, 1183, new char[][]{cs}, 386);
	}

	public final static Image getMessagingSubscriptionLargeImage() {
		char[] cs = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{cs}, 297);
	}

	public final static Image getMessagingSubscriptionSmallImage() {
		char[] cs = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{cs}, 163);
	}

	public final static Image getMonitorLargeImage() {
		char[] cs = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{cs}, 256);
	}

	public final static Image getMonitorSmallImage() {
		char[] cs = "".toCharArray();
		return unpackImage(16, 16, 1051, new char[][]{cs}, 171);
	}

	public final static Image getFolderOpenedImage() {
		char[] cs = "".toCharArray();
		// This is not the folder image used by getFolderImage, which is 18x18.
		return unpackImage(17, 17, 1183, new char[][]{cs}, 160);
	}

	/**
	 * Provides getters for the package, primary key, remote server, stored procedure
	 * and process images.
	 */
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
        // 17x17 gives 289 pixels and 1183 inflated bytes.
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
        // No small process icon is unpacked in this class. Only this 32x32 one is.
        return unpackImage(32, 32, 4123, new char[][]{array}, 215);
    }

	/**
	 * Provides accessors that unpack and return the schedule, scheduled job,
	 * segment and server images.
	 */
    public static final Image
            getScheduleLargeImage() {
        // The data is built as a one-row two-dimensional array before the call. This is equivalent
        // to wrapping a single chunk inline.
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
        // 34x34 gives 1156 pixels and 1156*4 + 27 = 4651 inflated bytes, the same as the large
        // plugin icon.
        return unpackImage(34, 34, 4651, data, 564);
    }

	/*
	 * Accessors that return the server and service icons, in small and large
	 * sizes, built from packed image data.
	 */
	public static final Image getServerSmallImage()
	{
		char[] packed="".toCharArray();

		return unpackImage(16,16,1051,new char[][]{packed},360);
	}

	public static final Image getServerOffSmallImage()
	{
		char[] packed="".toCharArray();

		return unpackImage(16,16,1051,new char[][]{packed},370);
	}

	public static final Image getServerWarnSmallImage()
	{
		char[] packed="".toCharArray();

		// The warning variant is 17x17 while the plain and off small server icons are 16x16.
		return unpackImage(17,17,1183,new char[][]{packed},385);
	}

	public static final Image getServerOffLargeImage()
	{
		char[] packed="".toCharArray();

		return unpackImage(34,34,4651,new char[][]{packed},587);
	}

	public static final Image getServerWarnLargeImage()
	{
		char[] packed="".toCharArray();

		// 34x34 like the other large server icons.
		return unpackImage(34,34,4651,new char[][]{packed},565);
	}

	public static final Image getServiceLargeImage()
	{
		char[] packed="".toCharArray();

		return unpackImage(32,32,4123,new char[][]{packed},381);
	}

	// Getters that each build one image from an encoded character array.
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
        // 21x21 gives 1791 bytes, the same as the add-unique-constraint icon.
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
        // The small user type icon is 20x20, so 1627 inflated bytes.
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

	// Accessors for the icon images used by the plugin. Each one decodes its image
	// from packed character data through unpackImage().
   public static final Image getExecuteAndCloseImage() {
      // 17 wide by 16 high gives 272 pixels and 272*4 + 27 = 1115 bytes.
      return unpackImage( 17, 16, 1115
         , new char[][] {""
                        .toCharArray()
                        }, 184);
   }

   public static final Image getFileImage() {
      // 13 wide by 16 high gives 208 pixels and 859 inflated bytes.
      return unpackImage( 13, 16, 859
         , new char[][] {""
                        .toCharArray()
                        }, 147);
   }

   public static final Image getFolderImage() {
      // Same arguments as getFolderClosedImage.
      return unpackImage( 18, 18, 1323
         , new char[][] {""
                        .toCharArray()
                        }, 121);
   }

   public static final Image getAscendingImage() {
      return unpackImage( 16,16,1051
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 155);
   }

   public static final Image getDescendingImage() {
      return unpackImage( 16,16,1051
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 152);
   }

   public static final Image getMoveDownImage() {
      return unpackImage( 13, 16, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 82);
   }

   public static final Image getMoveLeftImage() {
      // Left and right arrows are 16 wide by 13 high, while up and down are 13 by 16. All four
      // share 208 pixels and 859 bytes, so the order of the width and height arguments alone sets
      // the row length used in the scan.
      return unpackImage( 16, 13, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 88);
   }

   public static final Image getMoveRightImage() {
      // The arguments match the move-left getter, so only the packed chars differ.
      return unpackImage( 16, 13, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 88);
   }

   public static final Image getMoveUpImage() {
      return unpackImage( 13, 16, 859
                        , new char[][] {""
                                       .toCharArray()
                                       }, 82);
   }

   public static final Image getEmptyImage() {
      return unpackImage( 16, 16, 1051
                        , new char[][] {""
                                       .toCharArray()
                                       }, 59);
   }

   public static final Image getEmptyGroupImage() {
      // 21 wide by 19 high gives 399 pixels and 1623 bytes, the same count as the 19x21 small ESP
      // icon.
      return unpackImage( 21, 19, 1623
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 94);
   }

   public static final Image getGrantImage() {
      // 19x17 gives 323 pixels and 1319 inflated bytes.
      return unpackImage( 19, 17, 1319
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 92);
   }

   public static final Image getGrantGroupImage() {
      return unpackImage( 19, 19, 1471
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getRevokeImage() {
      // 20x19 gives 380 pixels and 1547 inflated bytes.
      return unpackImage( 20, 19, 1547
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 89);
   }

   public static final Image getRevokeWithCascadeImage() {
      // 33 wide by 18 high gives 594 pixels and 594*4 + 27 = 2403 bytes.
      return unpackImage( 33, 18, 2403
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getRevokeWithCascadeGroupImage() {
      // 34x18 gives 612 pixels and 2475 bytes.
      return unpackImage( 34, 18, 2475
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 153);
   }

   public static final Image getRevokeGroupImage() {
      // 22x19 gives 418 pixels and 1699 bytes.
      return unpackImage( 22, 19, 1699
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 120);
   }

   public static final Image getWithGrantImage() {
      // 35x18 is the widest icon here, at 630 pixels and 2547 bytes.
      return unpackImage( 35, 18, 2547
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 123);
   }

   public static final Image getWithGrantGroupImage() {
      // 34x19 gives 646 pixels and 2611 bytes.
      return unpackImage( 34, 19, 2611
                        , new char[][] { ""
                                       .toCharArray()
                                       }, 154);
   }

	public final static Image getAddLoginImage()
	{
		// Returns a new transparent 16x16 image on every call. Unlike unpackImage, this path never
		// returns null.
		return blankImage(16, 16);
	}

	public final static Image getAddMessagingSubscriptionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddProxyTableImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddRemoteServerImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddRoleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddRuleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddScheduleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddScheduledJobImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddSegmentImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddStoredProcedureImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAddTableImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAdminJobSchedulerImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getAttributeLargeImage()
	{
		// Large placeholders are 32x32, matching the size of the unpacked large icons.
		return blankImage(32, 32);
	}

	public final static Image getAttributeSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getBackupWizardImage()
	{
		// Wizard placeholders are 125x234, the size of several unpacked banners such as the
		// database and login wizard images.
		return blankImage(125, 234);
	}

	public final static Image getBlockedProcessLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getBlockedProcessSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getBlockingProcessLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getBlockingProcessSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getConfigLoginImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getConfigRoleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getConnectImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getCopySmallImage()
	{
		// Each call returns a distinct image object, so drawing into one copy does not affect
		// images returned earlier.
		return blankImage(16, 16);
	}

	public final static Image getCutSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getDefaultWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getDeleteImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getDisconnectImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getDumpDeviceWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getEncryptionKeyCopyLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getEncryptionKeyCopySmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getEncryptionKeyCopyWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getEncryptionKeyRecoveryCopyLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getEncryptionKeyRecoveryCopySmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getEngineGroupWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getForeignKeyWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getFunctionLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getFunctionSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getJavaWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getLoadProfileLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getLoadProfileSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getLogErrorLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getLogErrorSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getLogLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getLogSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getMountDatabaseImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewCacheImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewCheckConstraintImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewColumnImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewDatabaseImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewDefaultImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewDeviceImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewESPImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewEncryptionKeyCopyImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewEncryptionKeyImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewEngineGroupImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewExecutionClassImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewForeignKeyImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewFunctionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewGroupImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewIndexImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewInstanceImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewJarImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewJobImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewLoadProfileImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewLogicalClusterImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewLoginImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewMessagingSubscriptionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewPartitionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewProxyTableImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewRemoteServerImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewResourceLimitImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewRoleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewRouteImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewRuleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewSQLJFunctionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewSQLJProcedureImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewScheduleImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewScheduledJobImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewSegmentImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewServerGroupImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewServiceImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewStoredProcedureImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTableFunctionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTableImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTempDBGroupImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTempDBImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTimeRangeImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTriggerImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewTuningTaskImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewUniqueConstraintImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewUserImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewUserTypeImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewUtilityImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNewViewImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getNormalProcessLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getNormalProcessSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getOperationLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getOperationSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getPartitionLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getPartitionSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getPartitionWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getPasteSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getPropertiesImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getProxyTableLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getProxyTableSmallImage()
	{
		// The small proxy table icon is a placeholder, while getProxyTableWizardImage above
		// decodes real packed data.
		return blankImage(16, 16);
	}

	public final static Image getPurgeJobHistoryImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getQueryEditorLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getQueryEditorSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getQuestionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getRepartitionImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getResourceLimitLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getResourceLimitSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getResourceLimitWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getRestoreDataWizardImage()
	{
		// This is a separate getter from getRestoreWizardImage, which is unpacked at 150x280
		// rather than 125x234.
		return blankImage(125, 234);
	}

	public final static Image getRoleLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getRoleSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getRoleWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getRouteLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getRouteSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getRuleLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getRuleSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getSQLJFunctionLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getSQLJFunctionSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getSQLJProcedureLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getSQLJProcedureSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getSaveToDBLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getSaveToDBSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getScheduleWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getServerDisconnectedLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerDisconnectedRunningLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerDisconnectedRunningSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerDisconnectedSSLLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerDisconnectedSSLSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerDisconnectedSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerDisconnectedStoppedLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerDisconnectedStoppedSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerGroupLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerGroupSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerGroupWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getServerRunningLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerRunningSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServerSSLLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getServerSSLSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getServiceSmallImage()
	{
		// The small service icon is a placeholder, while getServiceLargeImage above is unpacked at
		// 32x32.
		return blankImage(16, 16);
	}

	public final static Image getServiceWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getSystemTableLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getSystemTableSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTableFunctionSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTableLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getTableSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTempDBGroupSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTimeRangeLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getTimeRangeSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTimeRangeWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getTransactionLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getTransactionSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTriggerLargeImage()
	{
		// Only the large trigger image is a placeholder. getTriggerSmallImage is unpacked from
		// packed data.
		return blankImage(32, 32);
	}

	public final static Image getTuningTaskSmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getTuningTaskWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getUpgradeWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getUserTypeWizardImage()
	{
		return blankImage(125, 234);
	}

	public final static Image getUtilityLargeImage()
	{
		return blankImage(32, 32);
	}

	public final static Image getUtilitySmallImage()
	{
		return blankImage(16, 16);
	}

	public final static Image getUtilityWizardImage()
	{
		// The last wizard placeholder, 125x234 like every other blankImage wizard getter.
		return blankImage(125, 234);
	}
}
