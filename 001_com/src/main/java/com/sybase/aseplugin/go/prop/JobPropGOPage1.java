/*
 * Provides the general page of a job's properties: an editable name beside a large icon, a
 * read-only id, an owner field, and a read-only creation date. The four widgets are private, and
 * outside code uses accessor methods to read or write their text. The id and date setters each
 * have an overload that turns a number or Date into text before storing it. A single listener can
 * be registered on the name and owner text, so changes in either editable field reach the same
 * handler.
 */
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

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentListener;

public class JobPropGOPage1 extends ASABaseGridBagPanel implements ASEConstants {

    private ASATextField _nameTextField;
    private ASETextLabel _idTextLabel;
    private ASATextField _ownerTextField;
    private ASETextLabel _createdTextLabel;

    public JobPropGOPage1() {
        ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getJobLargeImage()),
                                          SwingConstants.LEFT);

        _nameTextField = new ASATextField();

        ASALabel idLabel = new ASALabel(MessageText.getString("LABC_ID"));

        _idTextLabel = new ASETextLabel();

        ASALabel ownerLabel = new ASALabel(MessageText.getString("LABC_OWNER"));

        _ownerTextField = new ASATextField();

        ASALabel createdLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));

        _createdTextLabel = new ASETextLabel();

        // A fixed preferred size of 350 by 400 pixels. The layout manager uses it as the page's
        // starting size.
        setPreferredSize(new Dimension(350, 400));

        // The name field has no caption. It sits beside the icon in row 0, and the id, owner and
        // date rows below use the same column 0 for their captions.
        add(iconLabel, 0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_nameTextField, 1, 0, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 1, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(idLabel, 0, 2, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_idTextLabel, 1, 2, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 3, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(ownerLabel, 0, 4, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_ownerTextField, 1, 4, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(new ASASeparator(), 0, 5, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(createdLabel, 0, 6, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(_createdTextLabel, 1, 6, 0, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // The glue's y weight of 1.0 gives it all the spare height below row 6, which keeps the
        // fields at the top.
        add(Box.createGlue(), 0, 7, 0, 1, 0.0, 1.0,
            GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }

    /**
     * Returns the text as currently typed, without trimming, so blank or padded names reach the
     * caller unchanged.
     */
    public String getNameField() {
        return _nameTextField.getText();
    }

    public void setNameField(String name) {
        _nameTextField.setText(name);
    }

    /**
     * Turns the number into decimal text and passes it to the String overload. For example, 42 is
     * shown as "42".
     */
    public void setIDField(int id) {
        setIDField(String.valueOf(id));
    }

    public void setIDField(String id) {
        _idTextLabel.setText(id);
    }

    public String getOwnerField() {
        return _ownerTextField.getText();
    }

    public void setOwnerField(String owner) {
        _ownerTextField.setText(owner);
    }

    /**
     * Formats the date with both date and time in the default locale's MEDIUM style, then shows it
     * through the String overload.
     */
    public void setCreatedField(Date date) {
        setCreatedField(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(date));
    }

    public void setCreatedField(String created) {
        _createdTextLabel.setText(created);
    }

    /**
     * Returns the live field rather than its text, so callers can focus it or attach behaviour to
     * it directly.
     */
    public ASATextField getNameComponent() {
        return _nameTextField;
    }

    /**
     * Only the owner field can be made read-only. The name field stays editable throughout this
     * class.
     */
    public void setOwnerEditable(boolean value) {
        _ownerTextField.setEditable(value);
    }

    /**
     * Takes any object. Only a DocumentListener is registered; any other type, including null, is
     * ignored without an error.
     */
    public void addAllListener(Object listener) {
        if (listener instanceof DocumentListener) {
            addDocumentListener((DocumentListener) listener);
        }
    }

    /**
     * Attaches the same listener to both the name and the owner documents. Registering the same
     * listener twice means it is notified twice for each edit.
     */
    public void addDocumentListener(DocumentListener listener) {
        _nameTextField.getDocument().addDocumentListener(listener);
        _ownerTextField.getDocument().addDocumentListener(listener);
    }
}
