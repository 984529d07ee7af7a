/*
 * Runs a three-page wizard that adds a remote server: a name page, a server-class page and a
 * summary page. All three pages read and write the outer wizard's shared _rso. The name page
 * validates the name and stores the server and network names. The class page lists the SO's
 * classes, and the summary page reads the values back. If callFromHA was called before deploy, a
 * successful deploy also rebuilds the caller's table from the HA SO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.RemoteServersCtrBO;
import com.sybase.aseplugin.bo.ServerNameEditor;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.RemoteServerWizGONamePage;
import com.sybase.aseplugin.go.wiz.RemoteServerWizGOServerClassPage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;

public class RemoteServerWizard extends ASEBaseWizardDialog2
{
	/**
	 * This field and the three below it are set only by callFromHA. _haSO stays null when the
	 * wizard was not opened that way.
	 */
	private JTable _table;
	private JLabelTableModel _tableModel;
	private Vector _heading;
	private HASO _haSO = null;
	private RemoteServerSO _rso;

    public RemoteServerWizard(RemoteServerSO so, RemoteServersCtrBO bo)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_REMOTESERVER"));
	 	_rso = so;
    }

	/**
	 * Must be called before deploy for the caller's table to be refreshed. It keeps references to
	 * the caller's table, model and headings.
	 */
	public void callFromHA(HASO ts, JTable cs, JLabelTableModel csm, Vector heading)
	{
		_haSO = ts;
		_table = cs;
		_tableModel = csm;
		_heading = heading;
	}

    public SCPageController[] getPages()
    {
        // The array order sets the page order of the wizard.
        return new SCPageController[]{
	       	new RemoteServerWizNamePage(this),
		   	new RemoteServerWizServerClassPage(this),
            new RemoteServerWizSummaryPage(this)};
    }

    public boolean deploy()
    {
	 	boolean flag = super.deploy();
		// The base result is returned unchanged when the base deploy fails or there is no HA
		// context.
		if (flag == false || _haSO == null)
			return flag;
		try
		{
			// A new model is built from the stored headings and a fresh companion-server list,
			// then swapped into the caller's table. A SQLException is shown in a details dialog,
			// but deploy still returns true.
			_tableModel = new JLabelTableModel(_heading, _haSO.getCompanionSvrChoice());
			_table.setModel(_tableModel);
		}
		catch(SQLException sqle)
		{
			Support.showDetailsError(getConnection(), getClass(),
				getJDialog(), sqle.getMessage(), sqle);
		}
		return true;
    }

    public void releaseResources()
    {
	    // The reference to the SO is dropped before the base release runs.
	    _rso = null;
        super.releaseResources();
    }

    class RemoteServerWizNamePage extends ASEBaseWizDocPage
    {
        private RemoteServerWizGONamePage _go;
		private ServerNameEditor _serverNameEditor;

        public RemoteServerWizNamePage(RemoteServerWizard wizard)
        {
            super(wizard, new RemoteServerWizGONamePage(), ASEUtils.getString("MSG_REMOTE_SERVER_WIZ_PAGE1"));
            _go = (RemoteServerWizGONamePage)getJPanel();
        }

        public void init() throws Exception
	  	   {
	      		// The editor wraps the panel's network-name editor and the connection. init(this)
	      		// hands it this page.
	      		_serverNameEditor = new ServerNameEditor(_go.networkNameEditor, getConnection());
	       _serverNameEditor.init(this);
          // Typing in the name field calls textValueChanged on this page.
          _go.nameTextField.getDocument().addDocumentListener(this);
      }      

        public void enableComponents()
        {
            // Next needs both a non-empty server name and a non-empty network name from the
            // editor.
            if(_go.nameTextField.getText().length() > 0 && getNetworkName().length() > 0)
                enableNextButton(true);
            else
                enableNextButton(false);
        }

       	public void textValueChanged(DocumentEvent documentevent)
	   	   {
            // Next is recomputed first, and then the same event is passed on to the server-name
            // editor.
            enableComponents();
			_serverNameEditor.handleTextValueChanged(documentevent);

       }

		private String getNetworkName()
		{
        	return _serverNameEditor.getServerName();
		}

        private String getServerName()
        {
            return _go.nameTextField.getText();
        }

        public boolean deploy()
        {
            String serverName = getServerName();
            // The name is set on _so before verifyObjectName checks that same SO. A false result
            // returns false and keeps the wizard on this page.
            _so.setName(serverName);
        	try
        	{
		  if(!Support.verifyObjectName(_so,getJDialog(),_go.nameTextField))
           	        return false;
						// Only after the name is verified are the server and network names copied
						// into the shared SO.
						RemoteServerWizard.this._rso.setReServerName(getServerName());

					RemoteServerWizard.this._rso.setNetworkName(getNetworkName());
				return true;
        	}
        	catch(SQLException sqlexception)
        	{
		     // On a SQLException, the page returns whatever the error dialog returns.
		     return Support.showDetailsError(getConnection(), getClass(),
				   getJDialog(), sqlexception.getMessage(), sqlexception);
       	}
		}

	    public void releaseResources()
	    {
			// The null check covers a page whose init never ran.
			if (_serverNameEditor != null)
			{
	            _serverNameEditor.releaseResources(this);
				_serverNameEditor = null;
			}
 	       _go = null;
  	       super.releaseResources();
	    }
    }

    class RemoteServerWizServerClassPage extends ASEBaseWizardPage2
    {
        private RemoteServerWizGOServerClassPage _go;

        public RemoteServerWizServerClassPage(RemoteServerWizard wizard)
        {
            super(wizard, new RemoteServerWizGOServerClassPage(), ASEUtils.getString("MSG_REMOTE_SERVER_WIZ_PAGE2"));
            _go = (RemoteServerWizGOServerClassPage)getJPanel();
        }

        public void enableComponents()
        {
            // Finish is always enabled on this page, because a class is always preselected.
            enableFinishButton(true);
        }

        public void init() throws SQLException
        {
            // If "ASEnterprise" is absent, index 0 is preselected. For example, the list {"X",
            // "ASEnterprise"} selects index 1, and if the name appears twice the last match wins.
            int selected = 0;
            String classNames[] = RemoteServerWizard.this._rso.getClassNameList();
            for(int index = 0; index < classNames.length; index++)
            {
                String className = classNames[index];
                _go.remoteServerClassComboBox.addItem(className);
                if(className.equals("ASEnterprise"))
                    selected = index;
            }
            _go.remoteServerClassComboBox.setSelectedIndex(selected);
        }

        private String getClassName()
        {
            return _go.remoteServerClassComboBox.getSelectedString();
        }

        public boolean deploy()
        {
            // The class selected in the combo box is stored in the shared SO when the page is
            // deployed.
            RemoteServerWizard.this._rso.setClassName(getClassName());
        	return true;
        }

        public void releaseResources()
        {
            // The panel releases its own resources before the reference to it is dropped.
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    class RemoteServerWizSummaryPage extends SummaryWizBOPage
    {
        public RemoteServerWizSummaryPage(RemoteServerWizard wizard)
        {
            super(wizard, ASEImages.getRemoteServerWizardImage());
        }

        public void enableComponents()
        {
            // The summary is rebuilt from scratch each time, so it shows the latest name, network
            // alias and class.
            clearSummaryItems();
            addSummaryItem(ASEUtils.getString("MSG_SERVER_NAME"), RemoteServerWizard.this._rso.getRemoteServerName());
            addSummaryItem(ASEUtils.getString("MSG_NETWORK_ALIAS"), RemoteServerWizard.this._rso.getNetworkName());
            addSummaryItem(ASEUtils.getString("MSG_SERVER_CLASS_NAME"), RemoteServerWizard.this._rso.getClassName());
            setSummaryInfo(getSummary());
        }
    }
}
