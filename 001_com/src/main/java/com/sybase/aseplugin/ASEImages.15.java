package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

	public static final Image getRemoteServerWizardImage() {
		char[] data = ""
				.toCharArray();
		return unpackImage(125, 234, 117027, new char[][] { data },
				17592);
	}
}
