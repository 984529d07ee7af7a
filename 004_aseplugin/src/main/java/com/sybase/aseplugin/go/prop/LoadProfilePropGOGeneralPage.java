package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;

/**
 * Read-only page with the load profile icon, name and type. There are no editable components, so
 * setEditable and the listener hooks change nothing.
 */
public class LoadProfilePropGOGeneralPage extends ASEBaseGridBagPanel implements ASEConstants {

    // Components on this panel

    private ASABaseGridBagPanel panel;

    private ASALabel nameTextLabel;

    private ASALabel typeTextLabel;


    /**
     * The constructor of the panel.
     */
    public LoadProfilePropGOGeneralPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);

        // The constructor builds the panel eagerly, so getPanel returns it without rebuilding. The
        // panel takes row 1 and the glue below it, with weights 1.0, takes the spare space so the
        // panel stays at the top.
        int currRow = 0;
        createPanel();

        ASABaseGridBagPanel panel = getPanel();

        add(panel, 1, ++currRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        Component glue = Box.createGlue();

        add(glue, 1, ++currRow, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }


    /**
     * Create the panel that displays the Load Profile icon and name.
     * 
     */
    private void createPanel() {

        panel = new ASABaseGridBagPanel(INSETS_NONE);
        ASALabel loadProfileLabel = new ASALabel(new ImageIcon(ASEImages.getLoadProfileLargeImage()), SwingConstants.LEFT);
        nameTextLabel = new ASALabel();

        ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        typeTextLabel = new ASALabel();

        // Current grid row
        int currRow = 0;

        panel.add(loadProfileLabel, 0, currRow, 1, 1, .1, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        panel.add(nameTextLabel, 1, currRow, 0, 1, .5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The separator spans the full width between the name row and the type row.
        panel.add(new ASASeparator(), 0, ++currRow, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        panel.add(typeLabel, 0, ++currRow, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        panel.add(typeTextLabel, 1, currRow, 3, 1, .5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        panel.add(Box.createGlue(), 0, ++currRow, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }


    /**
     * Returns the panel.
     * 
     * @return The panel.
     */
    public ASABaseGridBagPanel getPanel() {
        if (panel == null) {
            createPanel();
        }
        return panel;
    }


    // //////////////////////////////////////////////////////////////////
    // Methods
    // //////////////////////////////////////////////////////////////////
    // Load Profile name label
    public String getName() {
        // Needs createPanel to have run; the constructor guarantees that.
        return nameTextLabel.getText().trim();
    }

    // Load Profile type label, not editable

    public String getLPType() {
        return typeTextLabel.getText().trim();
    }

    // /////////////////////
    // Set Name
    // /////////////////////
    public void setName(String value) {
        // A null name is shown as an empty label.
        nameTextLabel.setText((value != null) ? value.trim() : "");
    }

    // /////////////////////
    // Set Type
    // ////////////////////
    public void setLPType(String value) {
        // A null type is shown as "user", unlike a null name, which becomes empty.
        typeTextLabel.setText((value != null) ? value.trim() : "user");
    }

    /**
     * Enables or disables the editability of all components on the panel.
     * 
     * @param isEditable
     *            true = enable all components else disable all components.
     */
    public void setEditable(boolean isEditable) {
        // No editable components
    }


    /**
     * Sets the listeners of the panel.
     * 
     * @param listener
     *            The listener.
     */
    public void setListeners(Object listener) {
        if (listener instanceof DocumentListener) {
        }
    }


    /**
     * Releases the resources of the panel.
     * 
     * @param listener
     *            The listener.
     */
    public void releaseResources(Object listener) {
        if (listener instanceof DocumentListener) {
        }

        // After the listener check, cleanup is handed to the superclass.
        super.releaseResources();
    }
}
