/*
 * Builds a property page with two titled boxes of radio buttons side by side, eight transaction
 * attribute choices on the left and four isolation levels on the right, plus two check boxes
 * beneath them. The constructor creates each control with a localized caption and mnemonic and
 * puts each set of radio buttons into its own group. It then fills the two titled panels one
 * button per row, and only after that places the panels, the check boxes and a final glue cell on
 * this panel. The controls are public fields and there are no other methods, so the page's state
 * is read and set through those fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class EJBComponentPropGOPage4 extends com.sybase.asa.ASABaseGridBagPanel implements EJBConstants
{
    
    //{{DECLARE_CONTROLS
    public com.sybase.asa.ASABaseTitledGridBagPanel transactionAttrPanel = new com.sybase.asa.ASABaseTitledGridBagPanel(MessageText.getString("LABC_TRANSACTION_ATTRIBUTES")); //$NON-NLS-1$

    /**
     * This button and the attribute panel are created in their declarations, ahead of the
     * constructor body, so the constructor only sets this button's mnemonic. Every other control
     * is created inside the constructor.
     */
    public com.sybase.asa.ASARadioButton notSupportedRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_NOT_SUPPORTED")); //$NON-NLS-1$

    public com.sybase.asa.ASARadioButton supportsRadioButton;

    public com.sybase.asa.ASARadioButton requiredRadioButton;

    public com.sybase.asa.ASARadioButton requiresNewRadioButton;

    public com.sybase.asa.ASARadioButton mandatoryRadioButton;

    public com.sybase.asa.ASARadioButton beanManagedRadioButton;

    public com.sybase.asa.ASARadioButton OTSStyleRadioButton;

    public com.sybase.asa.ASARadioButton neverRadioButton;

    /**
     * This titled box for the isolation buttons is filled in the constructor before it is added to
     * this panel.
     */
    public com.sybase.asa.ASABaseTitledGridBagPanel transactionIsoPanel;

    public com.sybase.asa.ASARadioButton readCommittedRadioButton;

    public com.sybase.asa.ASARadioButton readUncommittedRadioButton;

    public com.sybase.asa.ASARadioButton repeatableReadRadioButton;

    public com.sybase.asa.ASARadioButton serializedRadioButton;

    public com.sybase.asa.ASACheckBox automaticDemarcationCheckBox;

    public com.sybase.asa.ASACheckBox automaticFailoverCheckBox;

    //}}

    public EJBComponentPropGOPage4()
    {
        notSupportedRadioButton.setMnemonic(Support.getMnemonic("MENM_NOT_SUPPORTED")); //$NON-NLS-1$
        
        supportsRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_SUPPORTS")); //$NON-NLS-1$
        supportsRadioButton.setMnemonic(Support.getMnemonic("MENM_SUPPORTS")); //$NON-NLS-1$
        
        requiredRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_REQUIRED")); //$NON-NLS-1$
        requiredRadioButton.setMnemonic(Support.getMnemonic("MENM_REQUIRED")); //$NON-NLS-1$
        
        requiresNewRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_REQUIRES_NEW")); //$NON-NLS-1$
        requiresNewRadioButton.setMnemonic(Support.getMnemonic("MENM_REQUIRES_NEW")); //$NON-NLS-1$
        
        mandatoryRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_MANDATORY")); //$NON-NLS-1$
        mandatoryRadioButton.setMnemonic(Support.getMnemonic("MENM_MANDATORY")); //$NON-NLS-1$
        
        beanManagedRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_BEAN_MANAGED")); //$NON-NLS-1$
        beanManagedRadioButton.setMnemonic(Support.getMnemonic("MENM_BEAN_MANAGED")); //$NON-NLS-1$
        
        OTSStyleRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_OTS_STYLE")); //$NON-NLS-1$
        OTSStyleRadioButton.setMnemonic(Support.getMnemonic("MENM_OTS_STYLE")); //$NON-NLS-1$
        
        neverRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_NEVER")); //$NON-NLS-1$
        neverRadioButton.setMnemonic(Support.getMnemonic("MENM_NEVER")); //$NON-NLS-1$
        
        // Two separate grouping calls keep the eight attribute buttons and the four isolation
        // buttons in distinct groups. A new button must go into the matching array as well as onto
        // its panel.
        com.sybase.asa.ASAButtonGroup.createButtonGroup(new com.sybase.asa.ASARadioButton[] {
            notSupportedRadioButton, 
            supportsRadioButton, 
            requiredRadioButton, 
            requiresNewRadioButton, 
            mandatoryRadioButton, 
            beanManagedRadioButton, 
            OTSStyleRadioButton, 
            neverRadioButton });
        
        transactionIsoPanel = new com.sybase.asa.ASABaseTitledGridBagPanel(MessageText.getString("LABC_TRANSACTION_ISOLATION")); //$NON-NLS-1$
        
        readCommittedRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_READ_COMMITTED")); //$NON-NLS-1$
        readCommittedRadioButton.setMnemonic(Support.getMnemonic("MENM_READ_COMMITTED")); //$NON-NLS-1$
        
        readUncommittedRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_READ_UNCOMMITTED")); //$NON-NLS-1$
        readUncommittedRadioButton.setMnemonic(Support.getMnemonic("MENM_READ_UNCOMMITTED")); //$NON-NLS-1$
        
        repeatableReadRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_REPEATABLE_READ")); //$NON-NLS-1$
        repeatableReadRadioButton.setMnemonic(Support.getMnemonic("MENM_REPEATABLE_READ")); //$NON-NLS-1$
        
        serializedRadioButton = new com.sybase.asa.ASARadioButton(MessageText.getString("RADB_SERIALIZED")); //$NON-NLS-1$
        serializedRadioButton.setMnemonic(Support.getMnemonic("MENM_SERIALIZED")); //$NON-NLS-1$
        
        com.sybase.asa.ASAButtonGroup.createButtonGroup(new com.sybase.asa.ASARadioButton[] {
            readCommittedRadioButton, 
            readUncommittedRadioButton, 
            repeatableReadRadioButton, 
            serializedRadioButton });
        
        // The check boxes belong to no button group, so each one is set independently of the other
        // and of the radio buttons.
        automaticDemarcationCheckBox = new com.sybase.asa.ASACheckBox(MessageText.getString("CHKC_AUTOMATIC_DEMARCATION")); //$NON-NLS-1$
        automaticDemarcationCheckBox.setMnemonic(Support.getMnemonic("MENM_AUTOMATIC_DEMARCATION")); //$NON-NLS-1$
        
        automaticFailoverCheckBox = new com.sybase.asa.ASACheckBox(MessageText.getString("CHKC_AUTOMATIC_FAILOVER")); //$NON-NLS-1$
        automaticFailoverCheckBox.setMnemonic(Support.getMnemonic("MENM_AUTOMATIC_FAILOVER")); //$NON-NLS-1$
        
        // row starts at 0 and is pre-incremented in every add, so the first button lands on row 1
        // and no component uses row 0. tcol stays 0 for the whole column.
        int row = 0;
        int tcol = 0;
        // A width of 0 is GridBagConstraints.REMAINDER, so each button ends its row. Zero weights
        // and no fill keep it at preferred size, anchored to the left.
        transactionAttrPanel.add(notSupportedRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST, 0, 0);
        transactionAttrPanel.add(supportsRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionAttrPanel.add(requiredRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionAttrPanel.add(requiresNewRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionAttrPanel.add(mandatoryRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionAttrPanel.add(beanManagedRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionAttrPanel.add(OTSStyleRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        // INSETS_FIRST, INSETS_MIDDLE and INSETS_LAST mark the top, inner and bottom buttons. A
        // button appended after this one must take over INSETS_LAST, and this one must switch to
        // INSETS_MIDDLE.
        transactionAttrPanel.add(neverRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST, 0, 0);
        // The eight buttons fill rows 1 to 8, so this glue sits on row 9. Its weights of 1.0
        // absorb the box's spare space and keep the buttons together at the top left.
        transactionAttrPanel.add(Box.createGlue(), tcol, ++row, 0, 1, 1.0, 1.0, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
        
        //
        // Transaction isolation is on the right side
        //
        
        row = 0;
        // Both counters are reset because the isolation box has its own grid. It repeats the
        // attribute layout, with buttons on rows 1 to 4 and glue on row 5.
        tcol = 0;
        transactionIsoPanel.add(readCommittedRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_FIRST, 0, 0);
        transactionIsoPanel.add(readUncommittedRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionIsoPanel.add(repeatableReadRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_MIDDLE, 0, 0);
        transactionIsoPanel.add(serializedRadioButton, tcol, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS_LAST, 0, 0);
        transactionIsoPanel.add(Box.createGlue(), tcol, ++row, 0, 1, 1.0, 1.0, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
        
        //
        // Here where we place the panels on the main panel 
        //
        
        row = 0;
        // The two titled panels share row 1, in columns 0 and 1. Equal x weights of 1.0 split
        // spare width evenly between them, and BOTH fill lets each one grow with its cell.
        add(transactionAttrPanel, 0, ++row, 1, 1, 1.00, 1.00, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
        // row is not incremented here, which is what puts this panel beside the attribute panel
        // rather than below it.
        add(transactionIsoPanel, 1, row, 1, 1, 1.0, 1.0, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS, 0, 0);
        
        // Each check box starts in column 0 with width 0 (REMAINDER), so it spans both columns.
        // They sit on rows 2 and 3.
        add(automaticDemarcationCheckBox, 0, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        
        add(automaticFailoverCheckBox, 0, ++row, 0, 1, 0.0, 0.0, 
            GridBagConstraints.WEST, GridBagConstraints.NONE,
            ASAGOConstants.INSETS, 0, 0);
        
        // The closing glue sits on row 4. The panel row also carries a y weight of 1.0, so
        // GridBagLayout splits any extra height evenly between row 1 and row 4 instead of giving
        // all of it to the titled panels.
        add(Box.createGlue(), 0, ++row, 0, 1, 1.0, 1.0, 
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }        
}
