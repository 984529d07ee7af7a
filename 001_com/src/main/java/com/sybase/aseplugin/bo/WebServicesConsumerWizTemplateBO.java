/*
 * Adds the web service consumer wizard template, but first checks that the server has at least one
 * SDS remote server. If none exists, it offers to create one through the remote server wizard and
 * then runs its own command again. Otherwise it passes the command to the base template handling.
 * getWizardDialog builds the consumer wizard for the same structured object and container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.bo.wiz.RemoteServerWizard;
import com.sybase.aseplugin.bo.wiz.WebServicesConsumeWizard;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.WebServicesSO;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class WebServicesConsumerWizTemplateBO extends AddWizTemplateBO2
{
	private WebServicesSO _so;
	private WebServicesCtrBO _parent;

	/**
	 * Constructs a WebServicesConsumerWizTemplateBO.
	 * @param so					The web service structured object
	 * @param parent				The parent business object.
	 */
	public WebServicesConsumerWizTemplateBO(SOItemInterface so,
		WebServicesCtrBO parent)
	{
		super(so, parent,
			MessageText.getString("MSG_CONSUME_WEBSERVICE"),
			new ImageIcon(ASEImages.getAddExecutionClassImage()));

		_so = (WebServicesSO)so;
		_parent = parent;
	}
	
	public void onCommand(JFrame frame , int id , 
		Enumeration selected , int cmdTarget)
	{
		try
		{
			// The lookup runs on every call and can throw SQLException, which the handler below
			// reports.
			if(_so.getSDSRemoteServerNames().size() == 0)
			{
				// No SDS remote server yet: offer to create one, then retry
				if(Support.showQuestionYesNo(frame,
					MessageText.getString("MSG_WS_CONSUMER_WIZ_NO_SDS_SERVER")) == JOptionPane.YES_OPTION)
				{
					ServerBO serverBO = (ServerBO)_parent.getParent();
					// A new remote servers container is built here only to give the wizard a
					// parent.
					RemoteServersCtrBO remoteServerCtrBO = new RemoteServersCtrBO(serverBO);
					RemoteServerSO so = new RemoteServerSO(_so.getConnection(),"");
					RemoteServerWizard.showDialog(frame, new RemoteServerWizard(so,remoteServerCtrBO),true);
					// Runs the check again after the remote server wizard. While no SDS server
					// exists, the question keeps coming back, and only answering No ends the
					// repeats.
					onCommand(frame,id,selected,cmdTarget);
				}
			}
			else
			{
				super.onCommand(frame,id,selected,cmdTarget);
			}
		}
		catch(SQLException e)
		{
			// SQL errors from the lookup or the base command are shown in a details dialog and not
			// rethrown.
			Support.showDetailsError(null, getClass(),MessageText.toString(e),e);
		}
	}
	public ASEBaseWizardDialog2 getWizardDialog()
	{
		return new WebServicesConsumeWizard(_so,_parent);
	}
}
