package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{

	public static final Image getEngineGroupLargeImage()
	{
		char packedData[] = ("").toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { packedData }, 719);
	}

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

}
