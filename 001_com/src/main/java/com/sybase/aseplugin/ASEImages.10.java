package com.sybase.aseplugin;

import java.awt.Image;

/**
 * Accessors for images that are stored as packed character data.
 */
public final class ASEImages
{

	public static final Image getJobWizardImage() {
		char[] encoded = ""
				.toCharArray();
		return unpackImage(125, 233, 116527, new char[][]{encoded}, 16797);
	}

}
