/*
 * Lists a server's execution classes in name, priority and engine-group columns. It offers one
 * creation entry, as a menu item and as a toolbar button under command 3066, which opens an
 * execution-class wizard on a new ExecutionClassSO for the same connection.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ExecutionClassWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ExecutionClassSO;
import com.sybase.aseplugin.so.ExecutionClassesCtrSO;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ExecutionClassesCtrBO extends ASEBaseContainer2
{
	public ExecutionClassesCtrBO(ServerBO serverbo)
	{
		super(ASEUtils.getString("DNAME_EXECUTIONCLASSES"), serverbo); 

		setCtrSO(new ExecutionClassesCtrSO(getConnection()));
	}
	
	public ASEBaseItem2 getItemBO(ASEBaseItemSO so)
	{
		// No cast is needed, because ExecutionClassBO takes any SOItemInterface.
		return new ExecutionClassBO(so, this);
	}
	
	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {
				new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
				new ASEBaseHeader(ASEUtils.getString("DISP_PRIORITY_TEXT"), 1, 80),
				new ASEBaseHeader(ASEUtils.getString("DISP_ENGINE_GROUP_TEXT"), 2, 80),
		};
	}
	
	public ASEMenuItem[] getCreationMenuItems()
	{
		String menuText;
		String ttipText;
		char mnemonic;
		ImageIcon icon;

		menuText = ASEUtils.getString("MSG_EXECUTION_CLASS_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_EXECUTION_CLASS");
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_EXECUTION_CLASS");
		icon = ExecutionClassBO.EXECUTION_CLASS_ICON;

		return new ASEMenuItem[]
		{
			new ASEMenuItem(3066, menuText, ttipText, mnemonic, icon)
		};
	}

	public ASEToolBarButton[] getCreationButtons()
	{
		ImageIcon icon;
		String text;
		String ttipText;

		// The toolbar uses the larger new-item icon while the menu uses the small icon; both carry
		// 3066.
		icon = ExecutionClassBO.NEW_EXECUTION_CLASS_ICON;
		text = ASEUtils.getString("MSG_EXECUTION_CLASS_TYPE");
		ttipText = ASEUtils.getString("CREATION_HINT_NEW_EXECUTION_CLASS");


		return new ASEToolBarButton[]
		{
			new ASEToolBarButton(3066, icon, text, ttipText)
		};
	}


	public void onCommand(JFrame host, int command, Enumeration ids, int ver)
    {
        // Only 3066 is handled; other commands are not forwarded to the superclass.
        if(command == 3066)
        {
            ExecutionClassSO execsso = new com.sybase.aseplugin.so.ExecutionClassSO(getConnection());
            ASEBaseDialog2.showDialog(host, new ExecutionClassWizard(execsso, this));
        }
    }
}
