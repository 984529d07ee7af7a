/*
 * Builds a property page of ten labelled entries, one combo box followed by nine text fields, in
 * two columns on a grid-bag panel. All the work happens in the constructor. Each label gets its
 * localized caption and mnemonic and is bound to its control, then every pair is added on its own
 * row, and a glue cell comes last. The controls are public fields and the class has no other
 * methods, so code that fills or reads the page works on those fields directly.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * The inherited add method takes placement values in GridBagConstraints order: column, row, width,
 * height, x and y weights, anchor, fill, insets and the two paddings.
 */
public class EJBComponentPropGOPage2 extends com.sybase.asa.ASABaseGridBagPanel implements EJBConstants
{
    //{{DECLARE_CONTROLS
    public com.sybase.asa.ASALabel persistentLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_PERSISTENT")); //$NON-NLS-1$

    /**
     * Only the first label is created in its declaration. This combo box and every later control
     * stay null until the constructor body creates them, while the persistent label already exists
     * when that body starts.
     */
    public com.sybase.asa.ASAComboBox persistentComboBox;

    public com.sybase.asa.ASALabel primaryKeyLabel;

    /**
     * Text fields are created empty, and this class sets no value or editability on them.
     */
    public com.sybase.asa.ASATextField primaryKeyTextField;

    public com.sybase.asa.ASALabel stateLabel;

    public com.sybase.asa.ASATextField stateTextField;

    public com.sybase.asa.ASALabel stateMethodsLabel;

    public com.sybase.asa.ASATextField stateMethodsTextField;

    public com.sybase.asa.ASALabel generatedClassLabel;

    public com.sybase.asa.ASATextField generatedClassTextField;

    public com.sybase.asa.ASALabel storageComponentLabel;

    public com.sybase.asa.ASATextField storageComponentTextField;

    public com.sybase.asa.ASALabel connectionCacheLabel;

    public com.sybase.asa.ASATextField connectionCacheTextField;

    public com.sybase.asa.ASALabel tableLabel;

    public com.sybase.asa.ASATextField tableTextField;

    public com.sybase.asa.ASALabel timeOutLabel;

    public com.sybase.asa.ASATextField timeOutTextField;

    public com.sybase.asa.ASALabel timeStampLabel;

    public com.sybase.asa.ASATextField timeStampTextField;
    //}}

    public EJBComponentPropGOPage2()
    {
        // This label was already built by field initialization, so only its mnemonic is set here,
        // using the MENM_ key that matches its LABC_ caption key.
        persistentLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_PERSISTENT")); //$NON-NLS-1$
        persistentComboBox = new com.sybase.asa.ASAComboBox();
        // Binding the label to its control lets the label's mnemonic move focus to the combo box,
        // as setLabelFor does for any Swing label.
        persistentLabel.setLabelFor(persistentComboBox);
        
        // Each later pair repeats the same four steps: caption from MessageText, mnemonic from
        // Support, a new control, and the setLabelFor binding. A new entry that skips the binding
        // shows a mnemonic that does not reach its field.
        primaryKeyLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_PRIMARY_KEY")); //$NON-NLS-1$
        primaryKeyLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_PRIMARY_KEY")); //$NON-NLS-1$
        primaryKeyTextField = new com.sybase.asa.ASATextField();
        primaryKeyLabel.setLabelFor(primaryKeyTextField);
        
        stateLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_STATE")); //$NON-NLS-1$
        stateLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_STATE")); //$NON-NLS-1$
        stateTextField = new com.sybase.asa.ASATextField();
        stateLabel.setLabelFor(stateTextField);
        
        stateMethodsLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_STATE_METHODS")); //$NON-NLS-1$
        stateMethodsLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_STATE_METHODS")); //$NON-NLS-1$
        stateMethodsTextField = new com.sybase.asa.ASATextField();
        stateMethodsLabel.setLabelFor(stateMethodsTextField);
        
        generatedClassLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_GENERATED_CLASS")); //$NON-NLS-1$
        generatedClassLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_GENERATED_CLASS")); //$NON-NLS-1$
        generatedClassTextField = new com.sybase.asa.ASATextField();
        generatedClassLabel.setLabelFor(generatedClassTextField);
        
        storageComponentLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_STORAGE_COMPONENT")); //$NON-NLS-1$
        storageComponentLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_STORAGE_COMPONENT")); //$NON-NLS-1$
        storageComponentTextField = new com.sybase.asa.ASATextField();
        storageComponentLabel.setLabelFor(storageComponentTextField);
        
        connectionCacheLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_CONNECTION_CACHE")); //$NON-NLS-1$
        connectionCacheLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_CONNECTION_CACHE")); //$NON-NLS-1$
        connectionCacheTextField = new com.sybase.asa.ASATextField();
        connectionCacheLabel.setLabelFor(connectionCacheTextField);
        
        tableLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_TABLE")); //$NON-NLS-1$
        tableLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_TABLE")); //$NON-NLS-1$
        tableTextField = new com.sybase.asa.ASATextField();
        tableLabel.setLabelFor(tableTextField);
        
        timeOutLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_TIME_OUT")); //$NON-NLS-1$
        timeOutLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_TIME_OUT")); //$NON-NLS-1$
        timeOutTextField = new com.sybase.asa.ASATextField();
        timeOutLabel.setLabelFor(timeOutTextField);
        
        timeStampLabel = new com.sybase.asa.ASALabel(MessageText.getString("LABC_TIME_STAMP")); //$NON-NLS-1$
        timeStampLabel.setDisplayedMnemonic(Support.getMnemonic("MENM_TIME_STAMP")); //$NON-NLS-1$
        timeStampTextField = new com.sybase.asa.ASATextField();
        timeStampLabel.setLabelFor(timeStampTextField);
        
        
        // This row counter is shared by all ten pairs and is bumped before each pair after the
        // first, so the persistent pair sits in row 0 and the time stamp pair in row 9.
        int row = 0;
        
        // Labels take column 0, width 1, weight 0.0 and no fill, so they keep their preferred
        // width and all leftover width goes to the controls.
        add(persistentLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        // A width of 0 is GridBagConstraints.REMAINDER, so the control fills the rest of the row
        // from column 1. With weightx 1.0 and HORIZONTAL fill, it stretches as the page widens.
        add(persistentComboBox, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        // Incrementing before the add calls moves this pair to the next row. A new pair needs its
        // own increment, or two pairs land on the same row.
        ++row;
        add(primaryKeyLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(primaryKeyTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(stateLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(stateTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(stateMethodsLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(stateMethodsTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(generatedClassLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(generatedClassTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(storageComponentLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(storageComponentTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(connectionCacheLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(connectionCacheTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(tableLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(tableTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(timeOutLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(timeOutTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        ++row;
        add(timeStampLabel, 0, row, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        add(timeStampTextField, 1, row, 0, 1, 1.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        
        // The glue goes on row 10 (9 plus the pre-increment) across the full width. Its weighty of
        // 1.0 is the only non-zero vertical weight, so it takes all spare height and keeps the ten
        // rows packed at the top.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
        
    }
}
