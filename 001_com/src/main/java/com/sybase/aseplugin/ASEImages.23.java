package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

	public static final Image getDatabaseSmallImage() {
		char data[] = "".toCharArray();
		return unpackImage(19, 19, 1471, new char[][] {
			data
		}, 218);
	}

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

	public static final Image getDatabaseTempLargeImage() {
		char data[] = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][] {
			data
		}, 476);
	}

}
