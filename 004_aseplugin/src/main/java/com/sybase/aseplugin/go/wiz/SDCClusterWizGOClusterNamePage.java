/*
 * Builds a wizard page that collects a cluster's name, target platform, installation mode and
 * maximum instance count, stacking four sub-panels under a welcome label on the page's grid. Each
 * sub-panel is built lazily by its get...Panel method, which creates it once and then returns the
 * same instance. The constructor calls all four, so every control field is non-null once the page
 * exists. Callers read values through getName, getPlatform, getOSName and getMaxInstances, and
 * hook change listeners onto the name document and the platform combo through addListeners.
 * Platform and OS come from splitting the selected combo item at its slash, and both read as empty
 * while the platform panel is hidden.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.so.SDCDefaultsInterface;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

public class SDCClusterWizGOClusterNamePage extends ASEBaseWizGOPage
										    implements SDCDefaultsInterface
{
    public ASEMultiLineLabel welcomeMultiLineLabel, nameIntroMultiLineLabel;
    public ASETextField nameTextField;
    public ASASpinBox maxInstancesSpinBox;
    public ASAComboBox platformComboBox;
    /**
     * Shared and local choices of installation mode; they are placed in one button group, so
     * selecting one clears the other.
     */
    public ASARadioButton installationSharedRadioBtn, installationLocalRadioBtn;
    /**
     * Each panel field stays null until its get...Panel method first runs, then holds the built
     * panel for all later calls.
     */
    private ASEMnemGridBagPanel namePanel = null;
    private ASEMnemGridBagPanel platformPanel = null;
    private ASEMnemGridBagPanel maxInstancesPanel = null;
    private ASEMnemGridBagPanel installationPanel = null;
    /**
     * Cached architecture part of the platform choice; empty means not yet cached, and once it is
     * non-empty getPlatform returns it without looking at the combo box again, until
     * setPlatformValue replaces it.
     */
    private String platformValue="";

    public SDCClusterWizGOClusterNamePage()
    {
        super (ASEImages.getUtilityWizardImage());
        
        // Row counter for the page grid: welcome label at row 0, name panel at 1, platform at 2,
        // then installation at 4 and max instances at 6 because of the y+=2 steps.
        int y = 0;
        welcomeMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_WELCOME"));
        add(welcomeMultiLineLabel, 1, y, 0, 1, 1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The getters also store each panel in the field of the same name; these locals only
        // shadow those fields.
        ASABaseGridBagPanel namePanel = getNamePanel();
        add (namePanel, 1, ++y, 0, 1, 1, 0, GridBagConstraints.WEST,
            				 GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        ASABaseGridBagPanel platformPanel = getPlatformPanel();
        add (platformPanel, 1, ++y, 0, 1, 1, 0, GridBagConstraints.WEST,
				 GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        ASABaseGridBagPanel installationPanel = getInstallationPanel();
        add (installationPanel, 1, y+=2, 0, 1, 1, 0, GridBagConstraints.WEST,
				 GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        
        ASABaseGridBagPanel maxInstancesPanel = getMaxInstancesPanel();
        add (maxInstancesPanel, 1, y+=2, 0, 1, 0.5, 0, GridBagConstraints.WEST,
				 GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        // glue
        Component glue = Box.createGlue();
        // The glue reuses the last row index and carries the only vertical weight on the page
        // (1.0), so it takes up spare height and keeps the panels at the top.
        add(glue, 1, y, 0, 0, 0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
    
    /**
     * Builds the name panel on the first call only, so the name text field and its label are
     * created once per page.
     */
    public ASABaseGridBagPanel getNamePanel()
    {
    	if (namePanel == null) {
    		createNamePanel();
    	}
    	return namePanel;
    }
    
    private void createNamePanel()
    {
    	// create a panel for name
		namePanel = new ASEMnemGridBagPanel(INSETS_NONE);
		
		int y = 0;
		nameIntroMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_NAME_INTRO_TEXT"));
		ASALabel l = new ASALabel(ASEUtils.getString("LABC_CLUSTER_NAME"));
		l.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_WIZ_MNEM_CLUSTER_NAME"));
		
		nameTextField = new ASETextField();
		// Linking the label to the field makes the label's mnemonic move focus to the text field.
		l.setLabelFor(nameTextField);
		
		// add components to the panel
		add(welcomeMultiLineLabel, 1,y++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		namePanel.add(nameIntroMultiLineLabel,1,y++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		// Label and text field share one row; only the field has horizontal weight, so it alone
		// widens with the panel.
		namePanel.add(l,1,y,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,INSETS,0,0);
		namePanel.add(nameTextField,2,y++,0,1,1,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
    }
    
    public ASABaseGridBagPanel getPlatformPanel()
    {
    	if (platformPanel == null) {
    		createPlatformPanel();
    	}
    	return platformPanel;
    }
    
    private void createPlatformPanel()
    {
    	// create platform panel
    	platformPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    	
    	int y = 0;
    	
    	// create the UI components
    	ASEMultiLineLabel description = new ASEMultiLineLabel(ASEUtils.getString("SDC_CLUSTER_WIZ_PLATFORM_INTRO_TEXT"));
		ASALabel platformLabel = new ASALabel(ASEUtils.getString("SDC_CLUSTER_WIZ_LABC_PLATFORM_OS"));
		platformLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_WIZ_MNEM_PLATFORM_OS"));
		platformComboBox = new ASAComboBox();
		platformLabel.setLabelFor(platformComboBox);

		//Populate platform combo.  Keep the platform and real OS name separated by a slash 
		platformComboBox.addItem("amd64/Linux");
		platformComboBox.addItem("amd64/SunOS");
		platformComboBox.addItem("sparcv9/SunOS");
		platformComboBox.addItem("ia64/HP-UX");
		// getPlatform and getOSName split each entry at its first slash, e.g. "ia64/HP-UX" gives
		// "ia64" and "HP-UX".
		platformComboBox.addItem("ppc64/AIX");

		// add created components to the panel
		platformPanel.add(description,    0, y++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		platformPanel.add(platformLabel,  0, y, 1, 1,   0.0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
		platformPanel.add(platformComboBox, 1, y++, 1, 1,   1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }

    public ASABaseGridBagPanel getInstallationPanel()
    {
    	if (installationPanel == null) {
    		createInstallationPanel();
    	}
    	return installationPanel;
    }
    
    private void createInstallationPanel()
    {
    	// create the panel
    	installationPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    	
    	int y = 0;
    	
    	// create the components
    	ASEMultiLineLabel description = new ASEMultiLineLabel(ASEUtils.getString("SDC_INSTALLATION_MODE_DESC"));
    	ASALabel instModeLabel = new ASALabel(ASEUtils.getString("LABC_SDC_INSTALLATION_MODE"));
    	instModeLabel.setToolTipText(ASEUtils.getString("SDC_INSTALLATION_MODE_DESC"));
		installationSharedRadioBtn = new ASARadioButton(ASEUtils.getString("SDC_INSTALLATION_MODE_SHARED"));
		installationSharedRadioBtn.setMnemonic(ASEUtils.getMnemonic("SDC_INSTALLATION_MODE_SHARED_MNEM"));
		installationLocalRadioBtn = new ASARadioButton(ASEUtils.getString("SDC_INSTALLATION_MODE_LOCAL"));
		installationLocalRadioBtn.setMnemonic(ASEUtils.getMnemonic("SDC_INSTALLATION_MODE_LOCAL_MNEM"));

		// A single group keeps the two installation-mode buttons mutually exclusive.
		ASAButtonGroup.createButtonGroup(new ASARadioButton[] {
				installationSharedRadioBtn,
				installationLocalRadioBtn});
		
		// Indents each radio button 40 pixels on the left and pads it 30 on the right, with no
		// vertical padding.
		Insets indentedInsets = new Insets(0, 40, 0, 30);
		
		// add components to the panel
	    installationPanel.add (description,            0, y++, 0, 1,   1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// Label and both buttons sit in columns 0, 1 and 2 of the same row under the description.
		installationPanel.add (instModeLabel,          0,    y, 1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		installationPanel.add (installationSharedRadioBtn, 1,    y, 1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,  indentedInsets, 0, 0);
		installationPanel.add (installationLocalRadioBtn,  2,    y, 1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,  indentedInsets, 0, 0);

    }
    
    public ASABaseGridBagPanel getMaxInstancesPanel()
    {
    	if (maxInstancesPanel == null) {
    		createMaxInstancesPanel();
    	}
    	return maxInstancesPanel;
    }
    
    private void createMaxInstancesPanel()
    {
		// create components
    	ASEMultiLineLabel description = new ASEMultiLineLabel(ASEUtils.getString(
    				"SDC_CLUSTER_MAX_INSTANCES_DESC"));
    	ASALabel note = new ASALabel("(" + ASEUtils.getString(
    				"SDC_CLUSTER_MAX_INSTANCES_NOTE") + ")");
    	
    	// create the panel
    	maxInstancesPanel = new ASEMnemGridBagPanel(INSETS_NONE);
    	
    	int y = 0;
    	
    	// create the max instances controls
		ASALabel maxInstancesLabel = new ASALabel(ASEUtils.getString("LABC_MAX_INSTANCES"));
		maxInstancesLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SDC_CLUSTER_WIZ_MNEM_MAX_INSTANCES"));

		maxInstancesSpinBox = new ASASpinBox();
		// Sized for two digits and editable by typing, with a range of 1 to 4 and 4 preselected.
		maxInstancesSpinBox.setPreferredWidthToDigits(2);
		maxInstancesSpinBox.setEditable(true);
		maxInstancesSpinBox.setMinimum(1);
		maxInstancesSpinBox.setMaximum(4);
		maxInstancesSpinBox.setValue(4);
		maxInstancesLabel.setLabelFor(maxInstancesSpinBox);
		
		// add the components to this panel
		maxInstancesPanel.add (description,   0, y++, 3, 1,   1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		maxInstancesPanel.add (maxInstancesLabel, 0, y,1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		maxInstancesPanel.add (maxInstancesSpinBox,   1, y, 1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
		maxInstancesPanel.add (note, 2, y, 1, 1,   0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,       INSETS, 0, 0);
    }
    
    /**
     * Overrides the component name with the trimmed cluster name, so any caller of getName on this
     * page gets the field text, e.g. "  c1 " gives "c1"; null text gives an empty string.
     */
    @Override
    public String getName()
    {
        String name = nameTextField.getText();
        if ( name != null )
        {
            name = name.trim();
        }
        else
        {
            name = "";
        }

        return name;
    }
    
    /**
     * Returns the architecture before the slash, e.g. "sparcv9/SunOS" gives "sparcv9", and caches
     * it, so later combo changes are ignored until setPlatformValue resets the cache; with no
     * cache and the combo or its panel hidden it returns an empty string and caches nothing.
     */
    public String getPlatform()
    {
    	if(!platformValue.equals(""))
    	{
    		return platformValue;
    	}
    	if(platformComboBox.isVisible() && platformPanel.isVisible())
    	{
			String temp = platformComboBox.getSelectedItem().toString();
			platformValue=temp.substring(0,temp.indexOf("/"));
			return platformValue;
    	}
		return "";
    }
    
    /**
     * Returns the text after the first slash of the trimmed selection, e.g. "ppc64/AIX" gives
     * "AIX"; unlike getPlatform it reads the combo on every call, and it returns an empty string
     * while the combo or its panel is hidden.
     */
    public String getOSName()
    {
    	if(platformComboBox.isVisible() && platformPanel.isVisible())
    	{
			String temp = platformComboBox.getSelectedItem().toString().trim();
			return temp.substring(temp.indexOf("/")+1,temp.length());
    	}
    	return "";
    }
    
    /**
     * Reads the spin box's current value, whose limits of 1 and 4 are set in
     * createMaxInstancesPanel.
     */
    public int getMaxInstances()
    {
    	return maxInstancesSpinBox.getValue();
    }

    public ASETextField getNameTextField()
    {
        return nameTextField;
    }
    
    /**
     * Exposes the name field's document so listeners can react to each edit of the cluster name.
     */
    public Document getNameDocument()
    {
        return nameTextField.getDocument();
    }


    /**
     * Trims before storing; null leaves the current text unchanged rather than clearing it.
     */
    @Override
    public void setName( String value )
    {
        if ( value == null )
        {
            return;
        }
        else
        {
            nameTextField.setText(value.trim());
        }
    }
    
    /**
     * Focuses the name field and selects its whole text, so typing replaces the current name.
     */
    public void setNameFocus()
    {
        nameTextField.requestFocus();
        nameTextField.selectAll();
    }
    
    /**
     * Combo items are held as combined strings such as "amd64/Linux", so the value is compared in
     * that form; platformValue is not touched, so a cached architecture still wins in getPlatform.
     */
    public void setPlatform(String value)
    {
    	platformComboBox.setSelectedItem(value);
    }
    
    /**
     * An object implementing both interfaces is registered on both the name document and the
     * platform combo; an object implementing neither is ignored.
     */
    public void addListeners(Object lsr)
    {
        if ( lsr instanceof DocumentListener )
        {
            getNameDocument().addDocumentListener((DocumentListener)lsr);
        }    	
        if(lsr instanceof ActionListener)
        {
        	platformComboBox.addActionListener((ActionListener)lsr);
        }
    }

    /**
     * Mirrors addListeners, so passing the same object undoes both registrations.
     */
    public void removeListeners(Object lsr)
    {
        if ( lsr instanceof DocumentListener )
        {
            getNameDocument().removeDocumentListener((DocumentListener)lsr);
        }
        if(lsr instanceof ActionListener)
        {
        	platformComboBox.removeActionListener((ActionListener)lsr);
        }
    }
    
    /**
     * Hiding the combo and its panel makes getOSName return an empty string, and getPlatform too
     * when nothing is cached.
     */
    public void setPlatformPanelVisible(boolean visible)
    {
    	platformPanel.setVisible(visible);
    	platformComboBox.setVisible(visible);
    }    

    /**
     * Shows or hides the two radio buttons together with their panel.
     */
    public void setInstallationPanelVisible(boolean v)
    {
    	installationSharedRadioBtn.setVisible(v);
    	installationLocalRadioBtn.setVisible(v);
    	installationPanel.setVisible(v);
    }    

    /**
     * An empty string clears the cache so getPlatform reads the combo again; any other value is
     * returned by getPlatform as given.
     */
    public void setPlatformValue(String v)
    {
    	platformValue=v;
    }

}  // SDCClusterWizGOClusterNamePage
