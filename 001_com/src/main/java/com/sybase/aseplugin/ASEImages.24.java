package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {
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

	public static final Image getDeviceSmallImage() {
		char[] chars = "".toCharArray();
		return unpackImage(20, 20, 1627, new char[][] { chars }, 122);
	}

	public static final Image getEJBComponentLargeImage() {
		char[] chars = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] { chars }, 251);
	}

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
}
