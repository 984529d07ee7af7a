package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RemoteServerProperties;
import com.sybase.aseplugin.so.RemoteServerSO;

import javax.swing.ImageIcon;

/**
* The business object used to represent the Remote Server.
*/
public class RemoteServerBO extends ASEBaseItem2
{
	/**
	 * The page the properties dialog opens on. It keeps its value across openings until
	 * setStartPage is called again.
	 */
	private int _iStartPage = 0;
	/**
	 * This icon is shared with the Remote Servers creation menu, so replacing it changes both.
	 */
	public static ImageIcon REMOTE_SERVER_ICON = new ImageIcon (ASEImages.getRemoteServerSmallImage ());
	/**
	* Defines a RemoteServerBO.
	*
	* @param	so Defined server
	*
	*/
	public RemoteServerBO (RemoteServerSO so, ASEBaseContainer2 parent)
	{
		super (so, parent, REMOTE_SERVER_ICON);
	}
	/**
	* Returns the remote server properties dialog for this item.
	*
	* @return	remote server properties dialog
	*/
	public ASEBasePropertiesDialog2 getPropertiesDialog ()
	{
		return (new RemoteServerProperties ((RemoteServerSO)getSO(), getParent(), _iStartPage));
	}
	public void setStartPage(int iPageNum)
	{
		_iStartPage = iPageNum;
	}
}
