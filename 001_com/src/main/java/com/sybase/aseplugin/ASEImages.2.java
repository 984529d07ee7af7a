package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{

	public static final Image getAddTriggerImage()
	{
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

}
