/*
 * Fills the LDAP page of the provider properties dialog. init builds a table of the LDAP servers
 * reported by LibctlDriver, then loads the timeout slider and the automatic retrieval checkbox
 * from the profile keys LDAP.Timeout and LDAP.Include. The page itself listens to both controls,
 * and any change enables Apply. deploy writes the timeout label text and the checkbox state back
 * under the same two keys.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TopBO;
import com.sybase.aseplugin.go.prop.ProviderPropLDAPGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.util.ds.ldap.LDAPException;
import com.sybase.util.ds.ldap.LDAPWarning;
import com.sybase.util.ds.ldap.LibctlDriver;
import com.sybase.util.ds.ldap.SyLDAPServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Displays the ASEProvider LDAP Property Page.
 */
class ProviderPropLDAPPage extends ASEBasePropertiesPage2 implements ChangeListener, ActionListener
{
    JTable table;
    JLabelTableModel tableModel;
    ASEProvider        _provider;
    /**
     * Field initializers run after the superclass constructor returns, so getJPanel already yields
     * the ProviderPropLDAPGOPage passed to super.
     */
    ProviderPropLDAPGOPage _go = (ProviderPropLDAPGOPage)getJPanel();
    
    /**
     * Initialize a new instance of this.
     * 
     * @param parent the dialog to add to
     */
    public ProviderPropLDAPPage(ASEBasePropertiesDialog2 parent) 
    {
        super(parent, new ProviderPropLDAPGOPage(), MessageText.getString("MSG_LDAP"));
        // The dialog's parent must be a TopBO, or this cast throws ClassCastException while the
        // page is built.
        _provider = ((TopBO)(getParent().getParent())).getProvider();
    }

    /**
     * Return the help ID for this page.
     *
     * @return Help ID
     */
    public String getHelpID() 
    {
        return "HELP_ASEP_PROP_LDAP_1252";
    }

    /**
     * Marking dirty and enabling the <code>Apply</code> button if a 
     * checkbox being changed.
     */
    public void actionPerformed(ActionEvent e)
    {
        enableApplyButton(true);
    }

    /**
     * Marking dirty and enabling the <code>Apply</code> button if the time-out 
     * slider being changed.
     */
    public void stateChanged(ChangeEvent e)
    {
        // The event source is cast to JSlider, so this listener must only be registered on
        // sliders; initSlider adds it to the timeout slider alone.
        JSlider source = (JSlider) e.getSource();
        // Keeps the label equal to the slider value, because deploy saves the label text rather
        // than reading the slider.
        _go.timeoutTextLabel.setText(String.valueOf(source.getValue()));
        enableApplyButton(true);
    }

    /**
     * Initialize the <code>LDAP Info</code> tab.
     */
    public void init()
    {
        initTable();
        initSlider();
        initCheck();
    }
    
    /**
     * Initialize the <code>LDAP Info</code> table.
     */
    private void initTable()
    {
        try
        {
            Vector columns = new Vector();
            String host = MessageText.getString("MSG_HOST");
            String portNumber = MessageText.getString("MSG_PORT_NUMBER");
            String rootEntry = MessageText.getString("MSG_ROOT_ENTRY");
            columns.addElement(host);
            columns.addElement(portNumber);
            columns.addElement(rootEntry);
            
            Vector rows = new Vector();
            LibctlDriver driver = new LibctlDriver();
            Vector ldapServers = driver.getLDAPServers();
            // Each LDAP server becomes one row of host, port and the trimmed root entry.
            for (int i = 0; i < driver.getLDAPServers().size(); i++)
            {
                SyLDAPServer ldapServer = (SyLDAPServer) (ldapServers.elementAt(i));
                Vector rowData = new Vector();
                rowData.addElement(ldapServer.getHost());
                rowData.addElement(ldapServer.getPort());
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(ldapServer.getHost());
                stringBuffer.append(":");                
                // A root entry that contains "host:" is taken to carry the port as well, so more
                // leading characters are cut from it.
                if (ldapServer.getRootEntry().indexOf(stringBuffer.toString())!=-1)
                {
                    // The cut is 9 plus the host and port lengths; for a host of length 4 and a
                    // port of length 3, the shown text starts at index 16.
                    int ldapHeaderLength = 9;
                    rowData.addElement(ldapServer.getRootEntry().substring(ldapHeaderLength + ldapServer.getHost().length() + ldapServer.getPort().length()));
                }
                else
                {
                    // Without "host:" only the host is skipped: 8 plus the host length, so a host
                    // of length 4 starts the shown text at index 12.
                    int ldapHeaderLength = 8;
                    rowData.addElement(ldapServer.getRootEntry().substring(ldapHeaderLength + ldapServer.getHost().length()));                    
                }
                rows.addElement(rowData);
            }
        
            tableModel = new JLabelTableModel(columns, rows);
            table = new JTable(tableModel);
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            // With auto resize off, the root entry column takes whatever visible width the other
            // two columns leave; a 400 pixel view with 75 pixel host and port columns gives it
            // 250.
            table.getColumn(rootEntry).setPreferredWidth(_go.ldapInfoScrollPane.getViewport().getViewRect().width - table.getColumn(host).getPreferredWidth() - table.getColumn(portNumber).getPreferredWidth());
            _go.ldapInfoScrollPane.getViewport().setView(table);
        }
        catch (LDAPWarning lw)
        {
            // Each failure is only reported, and the table is not placed in the scroll pane; init
            // still goes on to the slider and checkbox because the exception is caught here.
            Support.showWarning(null, this.getClass(), getJDialog(), lw.getMessage());
        }
        catch (LDAPException le)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(), le.getMessage(), le);
        }
        catch (FileNotFoundException fe)
        {
            // FileNotFoundException has to be caught ahead of its superclass IOException; both are
            // reported the same way.
            Support.showDetailsError(null, this.getClass(), getJDialog(), fe.getMessage(), fe);
        }
        catch (IOException ie)
        {
            Support.showDetailsError(null, this.getClass(), getJDialog(), ie.getMessage(), ie);
        }
    }
    
    /**
     * Initialize the <code>set LDAP server timeout</code> slider.
     */
    public void initSlider()
    {
        // The slider allows timeouts from 30 to 300.
        int minimum = 30;
        int maximum = 300;
        _go.timeoutSlider.setMinimum(minimum);
        _go.timeoutSlider.setMaximum(maximum);
        String valueObj = ProfileHelper.getProfile().readString("LDAP.Timeout"); //$NON-NLS-1$
        if (valueObj == null)
        {
            // 180 is used when the profile has no LDAP.Timeout entry.
            int value = 180;
            _go.timeoutSlider.setValue(value);
        }
        else
        {
            // The stored text must be a decimal integer, or parseInt throws NumberFormatException
            // out of init.
            int value = Integer.parseInt(valueObj);
            _go.timeoutSlider.setValue(value);
            _go.timeoutTextLabel.setText(valueObj);
        }
        // Registered after setValue, so loading the stored value fires no change event and does
        // not enable Apply.
        _go.timeoutSlider.addChangeListener(this);
    }

    /**
     * Initialize the checkbox <code>Automatic User Database Network Retrieval</code>.
     */
    public void initCheck()
    {
        String valueObj = ProfileHelper.getProfile().readString("LDAP.Include"); //$NON-NLS-1$
        if (valueObj == null)
        {
            // A missing LDAP.Include means enabled; a stored value counts as true only when it is
            // "true" ignoring case, as Boolean's string constructor reads it.
            _go.ldapAutoRetrievalCheckBox.setSelected(true);
        }
        else
            _go.ldapAutoRetrievalCheckBox.setSelected((new Boolean(valueObj)).booleanValue());
        // Added after setSelected, so only the user's clicks reach actionPerformed.
        _go.ldapAutoRetrievalCheckBox.addActionListener(this);
    }

    /**
     * Deploy the information that was modified by the user
     *
     * @return    deploy result
     */
    public boolean deploy()
    {
        String timeoutKey="LDAP.Timeout";
        String includeKey = "LDAP.Include";

        // Saves the label text, which stateChanged updates on every slider move.
        ProfileHelper.getProfile().writeString(timeoutKey, _go.timeoutTextLabel.getText());
        ProfileHelper.getProfile().writeString(includeKey, String.valueOf(_go.ldapAutoRetrievalCheckBox.isSelected()));
        return true;          
    }
}
