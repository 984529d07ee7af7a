package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{
	public static final Image getGroupWizardImage()
	{
		String sLine0 = "";
		return unpackImage(123,232,114171,new char[][]{sLine0.toCharArray()},19343);
	}
}
