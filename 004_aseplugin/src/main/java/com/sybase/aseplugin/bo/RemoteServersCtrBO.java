/*
 * Shows the remote servers of a server as a container node. It lays out three list columns, wraps
 * each server-side item in a RemoteServerBO, and offers one creation action through both a menu
 * item and a toolbar button. Both carry command 3068, and onCommand answers that command by
 * opening RemoteServerWizard on a fresh RemoteServerSO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.RemoteServerWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.RemoteServersCtrSO;

public class RemoteServersCtrBO extends ASEBaseContainer2
{

	/**
	 * Column indices passed to ASEBaseHeader in getHeadings: name, network name, then class name.
	 */
	private final int REMOTE_SERVER_NAME=0;
	private final int NETWORK_NAME=1;
	private final int CLASS_NAME=2;
    
    public RemoteServersCtrBO(ServerBO parent)
    {
        super(ASEUtils.getString("DNAME_REMOTESERVERS"), parent);
        // setCtrSO can only run after super returns, so getConnection is called on an already
        // constructed base.
        setCtrSO(new RemoteServersCtrSO(getConnection()));
    }

	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {

				new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),	REMOTE_SERVER_NAME, 170),
				new ASEBaseHeader(ASEUtils.getString("DISP_NETWORK_NAME_TEXT"),	NETWORK_NAME, 180),
				new ASEBaseHeader(ASEUtils.getString("DISP_CLASS_NAME_TEXT"),	CLASS_NAME, 180)
		};
	}


    public ASEBaseItem2 getItemBO(ASEBaseItemSO object)
    {
        RemoteServerBO iBO = new RemoteServerBO((RemoteServerSO)object, this);
        return iBO;
    }

	public ASEMenuItem[] getCreationMenuItems()
	{
		String title = ASEUtils.getString("MSG_REMOTE_SERVER_TYPE");
		String hint = ASEUtils.getString("CREATION_HINT_NEW_REMOTE_SERVER");
		// 3068 is the command id shared by this menu item, the toolbar button and the case in
		// onCommand, so all three must change together.
		ASEMenuItem newSLMenuItem = new ASEMenuItem(3068, title,
			hint, Support.getMnemonic("CREATION_MNEM_NEW_REMOTE_SERVER"), RemoteServerBO.REMOTE_SERVER_ICON);

		return new ASEMenuItem[] { newSLMenuItem };
	}

	public String getDisabledCreateHint()
	{
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
	}

    public ASEToolBarButton[] getCreationButtons()
    {
        ASEToolBarButton nSL = new ASEToolBarButton(3068, RemoteServerBO.NEW_REMOTE_SERVER_ICON,
            ASEUtils.getString("MSG_REMOTE_SERVER_TYPE"),
            ASEUtils.getString("CREATION_HINT_NEW_REMOTE_SERVER"));

        return new ASEToolBarButton[] {nSL};
    }

	/**
	 * Dispatch commands
	 *
	 * @param frame The parent frame.
	 * @param command The command constant.
	 * @param items Enumeration of Business Objects selected.
	 * @param result The return value.
	 */
    public void onCommand( javax.swing.JFrame frame, int command, java.util.Enumeration items, int result)
    {
        switch (command)
        {
            // new remote server
            case 3068:
            	// The wizard gets a new server object on this node's connection. Any command other
            	// than 3068 falls through the switch and does nothing.
            	RemoteServerSO so =new RemoteServerSO(getConnection());		
            	ASEBaseDialog2.showDialog(frame, new RemoteServerWizard(so, this));
            	break;
        }
    }

}
