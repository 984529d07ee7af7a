/*
 * Wraps a cache SO as a tree item with the cache icon and a cache properties dialog. Delete is
 * offered for every cache except the one named DEFAULT_DATA_CACHE.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.CacheProperties;
import com.sybase.aseplugin.so.CacheSO;

import javax.swing.ImageIcon;

public class CacheBO extends ASEBaseItem2 {

	public CacheBO(CacheSO cacheSO, ASEBaseContainer2 parent) {
		super(cacheSO, parent, CACHE_ICON);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new CacheProperties((CacheSO) getSO(), getParent());
	}

	public boolean includeDelete() {
		// The comparison is exact and case-sensitive, so a cache named "Default Data Cache" would
		// still get delete.
		return !(getSO().getName().equals(DEFAULT_DATA_CACHE));
	}

	public final static ImageIcon CACHE_ICON = new ImageIcon(ASEImages.getCacheSmallImage());
	public final static String DEFAULT_DATA_CACHE = "default data cache";
}
