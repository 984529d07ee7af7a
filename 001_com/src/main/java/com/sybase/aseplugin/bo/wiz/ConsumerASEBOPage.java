/*
 * Lets the user pick the server for a web-services consumer and attaches a connection to it to the
 * shared WebServicesConfigurationSO. The page is shown only when the wizard is not skipping the
 * consumer and the SO mode is 'U'. The first time it is shown it fills the combo once with all
 * known server names, sorted. On Next it requires a selection and an open connection to that
 * server; if none is open it asks the provider to connect once and checks again.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.ConnectionInfo;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.WebServicesConfigurationWizGOConsumerASEPage;
import com.sybase.aseplugin.so.WebServicesConfigurationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.util.ui.MyCellRenderer;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

class ConsumerASEBOPage extends ASEBaseWizardPage2
{

	private WebServicesConfigurationWizard _parent;
	private WebServicesConfigurationWizGOConsumerASEPage _go;
	private WebServicesConfigurationSO _so;
	/**
	 * Set after the first load attempt even if no server entries could be read, so the combo is
	 * filled at most once.
	 */
	private boolean _blnLoaded;

	public ConsumerASEBOPage(WebServicesConfigurationWizard parent)
	{
		super(
			parent,
			new WebServicesConfigurationWizGOConsumerASEPage(),
			MessageText.getString("WS_CONFIG_WIZ_CONSUMER_ASE_PAGE_TITLE")
		);

		_parent = parent;
		_go = (WebServicesConfigurationWizGOConsumerASEPage)getJPanel();
		_so = (WebServicesConfigurationSO)getSO();

		_go.serverNameComboBox.setRenderer(new MyCellRenderer());
	}

	public boolean onSetActive()
	{
		if (_parent.skipConsumer())
		{
			return false;
		}
		if (_so.getMode() != 'U')
		{
			return false;
		}

		if (!_blnLoaded)
		{

			ConnectionInfo connectionInfo = new ConnectionInfo(Support.getProvider());
			if (connectionInfo.initServerEntries())
			{
				String[] ase;
				if ((ase = ConnectionInfo.getAllASEServerNames()) != null)
				{
					Support.sortArray(ase,true);
	
					for (int i=0; i<ase.length; i++)
					{
						final String serverName = ase[i];
						// toString is overridden so that onWizardNext gets the plain server name
						// back from the selected item.
						_go.serverNameComboBox.addItem(new JLabel(serverName,ServerBO.SERVER_ICON,SwingConstants.LEFT) {
							public String toString() { return serverName; }
						});
					}
				}
	
			}
			_blnLoaded = true;

		}

		return true;
	}

    private boolean isConnected(String serverName)
    {
        Support.getProvider();
        
        // Only the first open connection to the server is used.
        Vector v = new Vector(ASEProvider.getTopBO().getConnections(serverName));
        if(v.size() > 0)
        {
            ASConnection asConnection = (ASConnection)v.elementAt(0);
            //Require server version 12.5.1 or later
			if (asConnection.getVersion ().compareTo ("12.5.1") < 0)
			{
                Support.showError (null, getClass(),
                                   "e");
				return false;
			}
			_so.setConnection(asConnection);            
            return true;
        }
        return false;
    }
    
	public int onWizardNext()
	{
		// Returns -1 to stay on this page when nothing usable is selected, and 0 once a connection
		// is attached.
		if (_go.serverNameComboBox.getSelectedItem() == null)
		{
			return -1;
		}

		String serverName = _go.serverNameComboBox.getSelectedItem().toString();

        if (serverName.equals(""))
		{
			return -1;
		}

        if(isConnected(serverName))
            return 0;

        // No connection was open, so the provider is asked to connect and the check is repeated
        // once.
        Support.getProvider().connect(null);

        return isConnected(serverName) ? 0 : -1;

	}

}
