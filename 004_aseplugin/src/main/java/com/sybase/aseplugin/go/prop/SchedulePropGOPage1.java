/*
 * Builds the general properties page for a schedule: a header panel with an icon, an editable
 * name, the ID, an owner field that starts read-only and the creation date, then a separator and a
 * panel with a sharing check box and a word-wrapped description area. Getters and setters read and
 * write the Swing widgets directly, so the page keeps no copies of its values. addAllListener
 * attaches document listeners to the name, owner and description texts and action listeners to the
 * check box, and removeAllListener detaches the same set. A wizard panel holding only an
 * explanatory label is also built, reachable through getPropWizPanel.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class SchedulePropGOPage1 extends ASEBaseGridBagPanel {
    private ASETextField _nameTextField;

    private ASETextLabel _idTextLabel;

    private ASETextField _ownerTextField;

    private ASETextLabel _createdTextLabel;

    private ASEMnemGridBagPanel _namePanel;

    private ASEMnemGridBagPanel _propPanel;

    private ASEMnemGridBagPanel _propWizPanel;

    private ASATextArea _commentTextField;

    private ASACheckBox _shareCheckBox;

    /**
     * Allocates a new <code>Schedule Properties</code> GridBagPanel.
     * 
     */

    public SchedulePropGOPage1() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        // Both panels must exist before the add calls below, because getNamePanel and getPropPanel
        // return null until these run.
        createNamePanel();
        createPropPanels();

        int y = 0;
        add(getNamePanel(), 0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS_NONE, 0, 0);
        add(new ASASeparator(), 0, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // Only this panel and the trailing glue have weighty 1.0, so they share extra height while
        // the name panel keeps its preferred height.
        add(getPropPanel(), 0, y++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
        add(javax.swing.Box.createGlue(), 0, ++y, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);

    }

    private void createNamePanel() {
        _namePanel = new ASEMnemGridBagPanel(INSETS_NONE);
        ASALabel logoLabel = new ASALabel(new ImageIcon(ASEImages
                .getScheduleLargeImage()), JLabel.LEFT);
        _nameTextField = new ASETextField();
        ASALabel idLabel = new ASALabel(ASEUtils.getString("LABC_ID"));
        _idTextLabel = new ASETextLabel();
        ASALabel ownerLabel = new ASALabel(ASEUtils.getString("LABC_OWNER"));
        _ownerTextField = new ASETextField();
        // The owner starts read-only; setOwnerEditable is the only way to make it editable.
        _ownerTextField.setEditable(false);
        ASALabel creationLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        _createdTextLabel = new ASETextLabel();

        int x = 0;
        int y = 0;
        // The logo takes column 0 of the first row and the name field a width of 0, the value of
        // GridBagConstraints.REMAINDER, filling the rest; each later row pairs a label in column 0
        // with its value in column 1.
        _namePanel.add(logoLabel, x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _namePanel.add(_nameTextField, x + 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(new ASASeparator(), x, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(idLabel, x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _namePanel.add(_idTextLabel, x + 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        _namePanel.add(ownerLabel, x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _namePanel.add(_ownerTextField, x + 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _namePanel.add(creationLabel, x, y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _namePanel.add(_createdTextLabel, x + 1, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The glue with weighty 1.0 absorbs spare height so the label rows stay packed at the top.
        _namePanel.add(javax.swing.Box.createGlue(), x, y, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);

    }

    public ASAPanel getNamePanel() {
        return _namePanel;
    }

    private void createPropPanel() {
        _propPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        ASALabel descriptionLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
        _commentTextField = new ASATextArea();
        _commentTextField.setEditable(true);
        // Wrapping by word breaks long descriptions between words instead of in the middle of one.
        _commentTextField.setLineWrap(true);
        _commentTextField.setWrapStyleWord(true);
        _commentTextField.setCaretPosition(0);
        // The true argument makes sharing start selected until setSharedField changes it.
        _shareCheckBox = new ASACheckBox(ASEUtils.getString("SCHED_PROP_CHKB_SCHED_SHARING"), true);
        _shareCheckBox.setMnemonic(ASEUtils.getMnemonic("SCHED_PROP_MNEM_SCHED_SHARING"));
        int x = 0;
        int y = 0;
        _propPanel.add(_shareCheckBox, x, y++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        _propPanel.add(descriptionLabel, x, y, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                INSETS, 0, 0);
        // The scroll pane is added instead of the area itself so long text scrolls; weights of 1.0
        // let it take all extra space in the panel.
        _propPanel.add(_commentTextField.getScrollPane(), x + 1, y, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS, 0, 0);

    }

    private void createPropPanels() {
        _propWizPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        ASEMultiLineLabel descriptionLabel = new ASEMultiLineLabel(ASEUtils.getString("SCHED_WIZ_SENT_COMMENT"));
        int y = 0;
        // The wizard label spans 3 rows in a panel that nothing else is added to, and that panel
        // is not placed on this page.
        _propWizPanel.add(descriptionLabel, 0, y++, 0, 3, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        createPropPanel();
    }

    public ASAPanel getPropPanel() {
        return _propPanel;
    }

    public ASAPanel getPropWizPanel() {
        return _propWizPanel;
    }

    public String getNameField() {
        return _nameTextField.getText();
    }

    public String getOwnerField() {
        return _ownerTextField.getText();
    }

    public void setNameField(String name) {
        _nameTextField.setText(name);
    }

    public void setIDField(int id) {
        // Concatenating with an empty string turns the int into decimal text, so 42 shows as "42".
        _idTextLabel.setText("" + id);
    }

    public void setOwnerField(String owner) {
        _ownerTextField.setText(owner);
    }

    public void setCreatedField(java.util.Date value) {
        // MEDIUM style for both date and time, in the default locale; value must not be null,
        // since DateFormat.format needs a date to format.
        java.text.DateFormat format = java.text.DateFormat
                .getDateTimeInstance(java.text.DateFormat.MEDIUM,
                        java.text.DateFormat.MEDIUM);
        _createdTextLabel.setText(format.format(value));
    }

    public ASETextField getNameComponent() {
        return _nameTextField;
    }

    public void setOwnerEditable(boolean value) {
        _ownerTextField.setEditable(value);
    }

    /**
     * Routes the object by interface; one that implements both DocumentListener and ActionListener
     * is attached to the texts and to the check box.
     */
    public void addAllListener(Object val) {
        if (val instanceof javax.swing.event.DocumentListener) {
            addDocumentListener((javax.swing.event.DocumentListener) val);
        }
        if (val instanceof ActionListener) {
            addActionListener((ActionListener) val);
        }
    }

    /**
     * Removes from the same three documents and the check box that addAllListener used, so a
     * listener added through it is fully detached.
     */
    public void removeAllListener(Object val) {
        if (val instanceof javax.swing.event.DocumentListener) {
            _nameTextField.getDocument().removeDocumentListener(
                    (javax.swing.event.DocumentListener) val);
            _ownerTextField.getDocument().removeDocumentListener(
                    (javax.swing.event.DocumentListener) val);
            _commentTextField.getDocument().removeDocumentListener(
                    (javax.swing.event.DocumentListener) val);
        }

        if (val instanceof ActionListener) {
            _shareCheckBox.removeActionListener((ActionListener) val);
        }

    }

    /**
     * One listener receives edits from all three texts, so telling which field changed means
     * checking the event's document.
     */
    public void addDocumentListener(javax.swing.event.DocumentListener l) {
        _nameTextField.getDocument().addDocumentListener(l);
        _ownerTextField.getDocument().addDocumentListener(l);
        _commentTextField.getDocument().addDocumentListener(l);
    }

    public void addActionListener(ActionListener l) {
        _shareCheckBox.addActionListener(l);
    }

    public String getCommentField() {
        return _commentTextField.getText();
    }

    public boolean getSharedField() {
        return _shareCheckBox.isSelected();
    }

    public void setCommentField(String value) {
        _commentTextField.setText(value);
    }

    public void setSharedField(boolean value) {
        _shareCheckBox.setSelected(value);
    }

}
