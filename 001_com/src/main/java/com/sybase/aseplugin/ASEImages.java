package com.sybase.aseplugin;

import java.awt.Image;
import java.awt.Toolkit;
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
	private final static Image unpackImage(int iWidth, int iHeight, int iLength, char[][] buff, int maxOutputLength)
	{
		int iX = 0;
		byte[] output = new byte[maxOutputLength];
		for(int i = 0; i < buff.length; i++)
		{
			for(int j = 0; j < buff[i].length; j++)
			{
				output[iX++] = (byte)buff[i][j];
			}
		}
		try
		{
			ByteArrayInputStream buffer = new ByteArrayInputStream(output);
			GZIPInputStream decompress = new GZIPInputStream(buffer);
			byte[] compressed = new byte[iLength];
			int numRead = 0;
			int currentSize = 0;

			while(iLength > 0 && numRead != -1)
			{
				numRead = decompress.read(compressed, currentSize, iLength);
				iLength -= numRead;
				currentSize += numRead;
			}
			if(iLength == 0)
			{
				buffer = new ByteArrayInputStream(compressed);
				ObjectInputStream object = new ObjectInputStream(buffer);
				int[] pixelData = (int[])object.readObject();
				MemoryImageSource imageSource = new MemoryImageSource(iWidth, iHeight, pixelData, 0, iWidth);
				return Toolkit.getDefaultToolkit().createImage(imageSource);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	public final static Image getAddCacheImage()
	{
		char[] buff1 = {};
		return unpackImage(22, 21, 1875, new char[][]{buff1}, 189);
	}

	public final static Image getAddCheckConstraintImage()
	{
		char[] buff1 = {};
		return unpackImage(16, 16, 1051, new char[][]{buff1}, 138);
	}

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

	public final static Image getAddDeviceImage()
	{
		char[] buff1 = {};
		return unpackImage(20, 20, 1627, new char[][]{buff1}, 179);
	}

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

	public final static Image getAddIndexImage()
	{
		char[] buff1 = {};
		return unpackImage(21, 21, 1791, new char[][]{buff1}, 161);
	}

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

}
