package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{
	public static final Image getDatabaseDeviceWizardImage()
	{
		return unpackImage(124, 234, 116091, new char[][] { 
		      "".toCharArray()
		 }, 12166);
	}
}
