package com.sybase.aseplugin;

import java.awt.Image;

public final class ASEImages
{
	public static final Image getMessagingSubscriptionWizardImage()
	{
		char[] chunk={
			
		};
		return unpackImage(150,280,168027,new char[][]{chunk},27619);
	}
}
