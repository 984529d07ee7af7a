package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ProfileHelper;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.ProviderPropSettingsGOPage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * Displays the ASEProvider Settings page.
 */
class ProviderPropSettingsPage extends ASEBasePropertiesPage2 implements ActionListener
{
    private ASEProvider _provider;
    private ProviderPropSettingsGOPage _go = (ProviderPropSettingsGOPage)getJPanel();
    // Generate a flag to record the value of "MDI Provider Dialog"
    private boolean blnInitialMDI;
    private ASEBasePropertiesDialog2 _parent;
    
    /**
     * Initialize a new instance of this.
     * 
     * @param parent the dialog to add to
     */
    public ProviderPropSettingsPage(ASEBasePropertiesDialog2 parent) 
    {
        super(parent, new ProviderPropSettingsGOPage(), MessageText.getString("MSG_SETTINGS"));
        _parent = parent;
        
        _provider = Support.getProvider();
    }

    /**
     * Return the help ID for this page.
     * 
     * @return Help ID
     */
    public String getHelpID() 
    {
        return "HELP_ASEP_PROP_SETTINGS_1252";
    }

    /**
     * Init the setting information.
     *
     * @exception    SQLException    problem initializing the setting
     */
    public void init() throws SQLException
    {
        String valueObj = ProfileHelper.getProfile().readString("Setting.Default");
        if (valueObj == null)
        {
            // A missing setting means off. These defaults must match the restore-button defaults
            // in actionPerformed.
            _go.alwaysDisplayCheckBox.setSelected(false); // Always Display Properties for New <Object Type>.
        }
        else
        {
            _go.alwaysDisplayCheckBox.setSelected((new Boolean(valueObj)).booleanValue());
        }
    
        valueObj = ProfileHelper.getProfile().readString("Setting.ShowWarning"); //$NON-NLS-1$
        if (valueObj == null)
        {
            _go.showWarningCheckBox.setSelected(false); // Show Warning on Properties Partial Failure.
        }
        else
        {
            _go.showWarningCheckBox.setSelected((new Boolean(valueObj)).booleanValue());
        }
        
        // blnInitialMDI keeps the value as loaded. deploy() compares against it to act only when
        // the setting changes.
        valueObj = ProfileHelper.getProfile().readString("Setting.MDI");
        // according to default: false on Windows, true on others
        if (valueObj == null)
        {
            blnInitialMDI = !ASEUtils.OS_WINDOWS;
            _go.showMDICheckBox.setSelected(blnInitialMDI);        // Show "MDI Provider Dialog" if it is true
        }
        else
        {
            blnInitialMDI = (new Boolean(valueObj)).booleanValue();
            _go.showMDICheckBox.setSelected(blnInitialMDI);
        }
        
        // Listeners are added after the initial values are set, so loading never enables Apply.
        _go.alwaysDisplayCheckBox.addActionListener(this);
        _go.showWarningCheckBox.addActionListener(this);
        _go.restoreButton.addActionListener(this);
        _go.showMDICheckBox.addActionListener(this);
    }
    
    /**
     * Invoked when the user selects any control in this page.
     * 
     * @param event the related ActionEvent
     */
    public void actionPerformed(ActionEvent event)
    {
        enableApplyButton(true);
    
        // Any control enables Apply. The restore button also resets all three checkboxes to the
        // defaults init() uses for missing settings.
        if (event.getSource() == _go.restoreButton)
        {
            _go.alwaysDisplayCheckBox.setSelected(false); // Always Display Properties for New <Object Type>.
            _go.showWarningCheckBox.setSelected(false);  // Show Warning on Properties Partial Failure.
            _go.showMDICheckBox.setSelected(!ASEUtils.OS_WINDOWS); // according to default: false on Windows, true on others
        }   
    }
    
    /**
     * Deploy the information that was modified by the user
     *
     * @return    deploy result
     */
    public boolean deploy()
    {
        ProfileHelper.getProfile().writeString("Setting.Default",
                                            String.valueOf(_go.alwaysDisplayCheckBox.isSelected()));
        ProfileHelper.getProfile().writeString("Setting.ShowWarning",
                                            String.valueOf(_go.showWarningCheckBox.isSelected()));
        // All three settings are written before any window change takes place.
        boolean blnPrvMDI = _go.showMDICheckBox.isSelected();
        ProfileHelper.getProfile().writeString("Setting.MDI",
                                          String.valueOf(blnPrvMDI));

        // Only act if the Show the MDI Provider window setting is changed
        if (blnInitialMDI != blnPrvMDI)
        {
            // If it was true, then display the new one, otherwise, remove all.
            if (blnInitialMDI)
            {
                // Reached when the setting went from true to false: this dialog is registered as
                // an open window under its generated ID.
                Support.addOpenWindow(_parent.generateID(_parent), _parent, _parent.getConnection());
            }
            else
            {
                // Reached when the setting went from false to true: all recorded open windows are
                // removed.
                Support.removeOpenWindows();
            }

            // reset the intialMDI.
            blnInitialMDI = blnPrvMDI;           
        } 
        // The baseline is updated after a change so a second Apply with nothing changed does
        // nothing.
        return true;          
    }
    
}
