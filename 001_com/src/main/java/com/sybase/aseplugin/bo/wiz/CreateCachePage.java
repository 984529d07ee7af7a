/*
 * First page of the cache wizard, which asks for the cache name using the cache wizard image and
 * the cache welcome, intro and question texts.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;

class CreateCachePage extends NameWizBOPage
{

	public CreateCachePage(CacheWizard parent)
	{		
		super(
			parent,
			ASEImages.getCacheWizardImage(),
			MessageText.getString("CACHE_WIZ_SENT_WELCOME"),
			MessageText.getString("CACHE_WIZ_SENT_INTRO"),
			MessageText.getString("CACHE_WIZ_QUES_NAME")
		);
	}
}
