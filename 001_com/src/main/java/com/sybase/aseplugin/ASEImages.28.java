package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {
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
		return unpackImage(19, 19, 1471, new char[][]{cs}, 160);
	}

	public final static Image getLoginLargeImage() {
		char[] cs = "".toCharArray();
		return unpackImage(32, 32, 4123, new char[][]{cs}, 617);
	}

	public final static Image getLoginSmallImage() {
		char[] cs = "".toCharArray();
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
		return unpackImage(17, 17, 1183, new char[][]{cs}, 160);
	}

}
