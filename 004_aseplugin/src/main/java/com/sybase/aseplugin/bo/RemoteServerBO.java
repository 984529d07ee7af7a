package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RemoteServerProperties;
import com.sybase.aseplugin.so.RemoteServerSO;

import javax.swing.ImageIcon;

public class RemoteServerBO extends ASEBaseItem2
{
	/**
	 * Loaded once when the class loads. RemoteServersCtrBO reuses the small icon for its creation
	 * menu item.
	 */
	public static ImageIcon REMOTE_SERVER_ICON = new ImageIcon(ASEImages.getRemoteServerSmallImage());
	public static ImageIcon NEW_REMOTE_SERVER_ICON = new ImageIcon(ASEImages.getNewRemoteServerImage());

    private String _sStartPage=null;

    /**
     * Constructor.
     *
	 * @param so The corresponding Server Object.
	 * @param parent The parent business object.
	 */

	public RemoteServerBO(RemoteServerSO so, ASEBaseContainer2 parent)
	{
		super(so, parent, REMOTE_SERVER_ICON);
	}

	/**
	 * Return a new ASEBasePropertiesDialog for this Business Object.
	 *
	 * @return A new ASEBasePropertiesDialog for this Business Object.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
            // The start page is not cleared after use, so later dialogs also open on the last page
            // set.
            return new RemoteServerProperties((RemoteServerSO)getSO(), getParent(),_sStartPage);
	}

        //set the page the properties dialog starts on; null for the default
        public void setStartPage(String sStartPage){
            _sStartPage=sStartPage;
        }

        /**
         * Always true, so remote servers always take part in DDL generation.
         */
        public boolean includeDDLGen()
        {
            return true;
        }

    public String getDisabledCreateHint()
    {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
    }

}
