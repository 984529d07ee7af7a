package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages {

	public static final Image getViewWizardImage() {
		char[] chars = (""
				
		).toCharArray();
		return unpackImage(124, 233, 115595, new char[][] { chars},
				13922);
	}

}
