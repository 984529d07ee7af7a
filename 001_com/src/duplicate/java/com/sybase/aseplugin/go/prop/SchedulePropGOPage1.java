package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.GridBagConstraints;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;

/**
 * Page 1 of the Job Properties dialog box. 
 * 
 * This panel contains the following fields in a GridBagLayout:
 * <ul>
 * <li>Name</li>
 * <li>ID</li>
 * <li>Owner</li>
 * <li>Creation date</li>
 * </ul>
 * 
 */
public class SchedulePropGOPage1 extends ASABaseGridBagPanel implements ASEConstants {
    // Name field
    private ASATextField _nameTextField;

    // ID field
    private ASETextLabel _idTextLabel;

    // Owner field
    private ASATextField _ownerTextField;

    // Created field
    private ASETextLabel _createdTextLabel;

    /**
     * Constructs a new grid panel for Job Properties page1.
     */
    public SchedulePropGOPage1() {
        // Icon label
        ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getScheduleLargeImage()), SwingConstants.LEFT);

        // Name field
        _nameTextField = new ASATextField();

        // ID field
        ASALabel idLabel = new ASALabel(MessageText.getString("LABC_ID"));
        // The ID is a read-only label; its text is set through setIDField.
        _idTextLabel = new ASETextLabel();

        // Owner field
        ASALabel ownerLabel = new ASALabel(MessageText.getString("LABC_OWNER"));
        _ownerTextField = new ASATextField();
        // The owner starts read-only; setOwnerEditable changes that later.
        _ownerTextField.setEditable(false);

        // Created field
        ASALabel createdLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));
        // Filled by setCreatedField with a formatted date.
        _createdTextLabel = new ASETextLabel();

        // The following components are added to the panel:
        // icon, name field, ID field, Owner field and Created field

        // Icon label
        this.add(iconLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Name text field
        this.add(_nameTextField, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // Rows here are fixed numbers 0 to 7, with separators on the odd rows. Inserting a row
        // means renumbering every row below it, including the glue.
        this.add(new ASASeparator(), 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // ID label and text field
        this.add(idLabel, 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // Each value has width 0, equal to REMAINDER, so it stretches to the end of its row.
        this.add(_idTextLabel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        this.add(new ASASeparator(), 0, 3, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Owner label and text field
        this.add(ownerLabel, 0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        this.add(_ownerTextField, 1, 4, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        this.add(new ASASeparator(), 0, 5, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Created label and text field
        this.add(createdLabel, 0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The glue on row 7 has weighty 1.0, which pushes all extra height below the fields.
        this.add(_createdTextLabel, 1, 6, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // glue
        this.add(Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);

    } // SchedulePropGOPage1()

    /**
     * Returns the value of the name field.
     * 
     * @return The value of the name field
     */
    public String getNameField() {
        return _nameTextField.getText();
    }

    /**
     * Returns the value of the owner field.
     * 
     * @return The value of the owner field
     */
    public String getOwnerField() {
        return _ownerTextField.getText();
    }

    /**
     * Sets the value of the name field.
     * 
     * @param name
     *            The value to set
     */
    public void setNameField(String name) {
        _nameTextField.setText(name);
    }

    /**
     * Sets the value of the ID field.
     * 
     * @param id
     *            The value to set
     */
    public void setIDField(int id) {
        // Shown as the decimal text of the int, e.g. 42 becomes "42".
        _idTextLabel.setText(id + "");
    }

    /**
     * Sets the value of the Owner field.
     * 
     * @param owner
     *            The value to set
     */
    public void setOwnerField(String owner) {
        _ownerTextField.setText(owner);
    }

    /**
     * Sets the value of the Creation date field.
     * 
     * @param date
     *            The value to set
     */
    public void setCreatedField(Date date) {
        // Uses MEDIUM date and time in the default locale. A new formatter on each call avoids
        // sharing a DateFormat, which is not thread-safe.
        DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
        _createdTextLabel.setText(formatter.format(date));

    }

    /**
     * Returns the name text field
     * 
     * @return The name text field
     */
    public ASATextField getNameComponent() {

        // Gives callers the field itself, for example to set focus or attach more listeners.
        return _nameTextField;
    }

    public void setOwnerEditable(boolean editable) {
        // Overrides the read-only state set in the constructor.
        _ownerTextField.setEditable(editable);
    }

    /**
     * Only a DocumentListener is registered; any other object is ignored without error.
     */
    public void addAllListener(Object object) {
        if (object instanceof DocumentListener) {
            addDocumentListener((DocumentListener) object);
        }
    }

    /**
     * One listener is registered on both the name and owner documents. Calling this twice
     * registers it twice, and it then gets each event twice.
     */
    public void addDocumentListener(DocumentListener listener) {
        // setNameField and setOwnerField change these same documents, so the listener also sees
        // updates made in code, not just typing.
        _nameTextField.getDocument().addDocumentListener(listener);
        _ownerTextField.getDocument().addDocumentListener(listener);
    }

} // class SchedulePropGOPage1
