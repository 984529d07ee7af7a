package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

	// Sybase ASE trigger wizard image
	public static final Image getTriggerWizardImage() {

		// Packed image data... to be unpacked
		final char[][] data = new char[][] { ""
				.toCharArray() };

		return unpackImage(123, 233, 114663, data, 18654);
	}
}
