package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{

	// Builds the restore wizard image from its packed character data.
	public static final Image getRestoreWizardImage()
	{
		char[] data = ""
			.toCharArray();

		return unpackImage(150, 280, 168027, new char[][] { data }, 24197);
	}
}
