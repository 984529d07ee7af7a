package com.sybase.aseplugin;

import java.awt.Image;

/*
 * Accessors that return the server and service icons, in small and large
 * sizes, built from packed image data.
 */
public final class ASEImages
{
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

		return unpackImage(34,34,4651,new char[][]{packed},565);
	}

	public static final Image getServiceLargeImage()
	{
		char[] packed="".toCharArray();

		return unpackImage(32,32,4123,new char[][]{packed},381);
	}

}
