package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.so.SOItemInterface;

import javax.swing.ImageIcon;

/**
 * Represents a Web Service Alias in the view.
 *
 */
public class WebServicesAliasBO extends ASEBaseItem2
{
	/**
	 * 0xC3B is 3131, the same value as WebServicesBO.EXECUTE.
	 */
	public static final int EXECUTE = 0xC3B;

	/**
	 * The icon is built once when the class loads and shared by every alias item.
	 */
	public static final ImageIcon WEBSERVICE_ICON =
	 new ImageIcon(ASEImages.getServiceSmallImage());

	/**
	 * Creates a WebServicesAliasBO.
	 *
	 * @param so		the so
	 * @param parent	the parent container
	 */
	public WebServicesAliasBO(SOItemInterface so, ASEBaseContainer2 parent)
	{
		super(so, parent, WEBSERVICE_ICON);
	}

	/**
	 * Creates a WebServicesAliasBO.
	 *
	 * @param so		the so
	 * @param parent	the parent container
	 */
	public WebServicesAliasBO(SOItemInterface so,
	 ASEBaseDetailsContainer parent)
	{
		super(so, parent, WEBSERVICE_ICON);
	}

	/*
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#includeProperties()
	 */
	public boolean includeProperties()
	{
		// An alias has no properties page, which matches getPropertiesDialog returning null.
		return false;
	}

	/**
	 * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPropertiesDialog()
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return null;
	}

}
