/*
 * Lists a server's engine groups and opens an engine-group wizard for command 3065, which both the
 * creation menu item and the toolbar button carry. When the server node wraps an SDCInstanceSO,
 * the constructor reads that instance's id. The same id is passed to the container object and to
 * each new EngineGroupSO, so listing and creation share one scope.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.EngineGroupWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.EngineGroupSO;
import com.sybase.aseplugin.so.EngineGroupsCtrSO;
import com.sybase.aseplugin.so.SDCInstanceSO;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class EngineGroupsCtrBO extends ASEBaseContainer2
{
	/**
	 * Stays -1 when the server node's object is not an SDCInstanceSO.
	 */
	private int _instanceID = -1;

	public EngineGroupsCtrBO(ServerBO serverbo)
	{
		super(ASEUtils.getString("DNAME_ENGINEGROUPS"), serverbo); 
		
		if( serverbo.getSO() instanceof SDCInstanceSO)
			_instanceID = Integer.parseInt(((SDCInstanceSO )serverbo.getSO()).getId());

		setCtrSO(new EngineGroupsCtrSO(getConnection(), _instanceID));
	}

	
	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170);
		ASEBaseHeader engineNumber = new ASEBaseHeader(ASEUtils.getString("DISP_ENGINE_NUMBER_TEXT"), 1, 80, ASEBaseHeader.NUMBER);
		return new ASEBaseHeader[] { name, engineNumber};
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		return new EngineGroupBO((EngineGroupSO )so, this);
	}
	
	public ASEMenuItem[] getCreationMenuItems()
	{
		String menuText;
		String ttipText;
		char mnemonic;
		ImageIcon icon;

		menuText = ASEUtils.getString("DISP_ENGINE_GROUP_TEXT");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_ENGINE_GROUP");
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_ENGINE_GROUP");
		icon = EngineGroupBO.ENGINE_GROUP_ICON;

		return new ASEMenuItem[]
		{
			new ASEMenuItem(3065, menuText, ttipText, mnemonic, icon)
		};
	}


	public ASEToolBarButton[] getCreationButtons()
	{
		ImageIcon icon;
		String text;
		String ttipText;

		icon = EngineGroupBO.NEW_ENGINE_GROUP_ICON;
		text = ASEUtils.getString("DISP_ENGINE_GROUP_TEXT");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_ENGINE_GROUP");

		return new ASEToolBarButton[]
		{
			new ASEToolBarButton(3065, icon, text, ttipText)
		};
	}
	
	public void onCommand(JFrame host, int command, Enumeration ids, int ver)
    {
        // Only 3065 is handled; this method does not pass other commands to the superclass.
        if(command == 3065)
        {
            EngineGroupSO so = new com.sybase.aseplugin.so.EngineGroupSO(getConnection() , _instanceID);

            EngineGroupWizard wizard = new com.sybase.aseplugin.bo.wiz.EngineGroupWizard(so, this);
            ASEBaseDialog2.showDialog(host, wizard);
        }
    }
}
