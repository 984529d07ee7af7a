/*
 * A leaf entry for one monitor that holds its command id and display name, offers no wizard, and
 * passes commands up to its MonitorsCtrBO parent.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;

import java.util.Enumeration;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Monitor BO.
 */
public class MonitorBO extends AddWizTemplateBO2
{
	private int _cmdId;
	private String _name;
	
	/**
	 * Monitor constructor.
	 */
	public MonitorBO(MonitorsCtrBO parent, int cmdId, Icon image,
			String name) {
		super(null, parent, name, image);
		_cmdId = cmdId;
		_name = name;
	}
	
	public ASEBaseWizardDialog2 getWizardDialog() {
		return null;
	}
	
	public final int getCmdId()
	{
		return _cmdId;
	}
	
    public String getDisplayName(int column)
    {
       return _name;
    }    
       
    public void onCommand(JFrame frame, int cmdId, Enumeration vect, int src)
    {
	   while (vect.hasMoreElements())
	   {
		   // The parent receives each selected entry's own id rather than the cmdId argument,
		   // along with the same enumeration being iterated.
		   MonitorBO bo = (MonitorBO) vect.nextElement();
		   MonitorsCtrBO ctr = (MonitorsCtrBO) getParent();
		   ctr.onCommand(frame, bo.getCmdId(), vect, src);
	   }
    }
}
