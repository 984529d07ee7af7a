/*
 * Fills a list with one icon label per object to be deleted and relabels the first two standard
 * buttons Yes and No in init. The first two constructors differ only in the display-name index
 * passed to getDisplayName: 0 or the caller's nameType. The third delegates to the first, passing
 * intro as the page's type argument, and then sets the intro label text.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.dlg.DeleteObjectsDlgGOPage;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCItem;

import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;

class DeleteObjectsDialogBOPage extends ASEPageController {

// public constructors ////////////////////////////////////////////////////////	

    public DeleteObjectsDialogBOPage(SCDialogSupport ds, String type, ArrayList objects, String helpID) {
        super(ds, new DeleteObjectsDlgGOPage(type));

        //cache
        _go = (DeleteObjectsDlgGOPage) getJPanel();
        _ds = ds;
        _helpID = helpID;
        DefaultListModel model = new DefaultListModel();
        JLabel label;
        for (int i = 0; i < objects.size(); ++i) {
            // Each element must be an SCItem, or the cast throws ClassCastException; the label
            // carries its display name and the image returned by getImage(false).
            label = new JLabel(((SCItem)objects.get(i)).getDisplayName(0),((SCItem)objects.get(i)).getImage(false) , JLabel.LEFT);
            model.addElement(label);
        }

        // The list holds JLabel elements, so MyCellRenderer is installed to draw them.
        _go.objectsJList.setModel(model);
        _go.objectsJList.setCellRenderer(new MyCellRenderer());
    }

    public DeleteObjectsDialogBOPage(SCDialogSupport ds, String type, ArrayList objects, int nameType, String helpID) {
        super(ds, new DeleteObjectsDlgGOPage(type));

        //cache
        _go = (DeleteObjectsDlgGOPage) getJPanel();
        _ds = ds;
        _helpID = helpID;
        DefaultListModel model = new DefaultListModel();
        JLabel label;
                
        for (int i = 0; i < objects.size(); ++i) {
            label = new JLabel(((SCItem)objects.get(i)).getDisplayName(nameType), ((SCItem)objects.get(i)).getImage(false), JLabel.LEFT);
            model.addElement(label);
        }

        _go.objectsJList.setModel(model);
        _go.objectsJList.setCellRenderer(new MyCellRenderer());
    }
          
    
    /**
     * Returns whichever help ID the caller supplied.
     */
    public String getHelpID() {
        return _helpID;
    }

// public instance methods ////////////////////////////////////////////////////	

    public void init() {
        // Buttons 1 and 2 are relabelled so the choice reads as a Yes or No confirmation.
        _ds.getStandardButtonById(1).setText(MessageText.getString("MSG_YES"));
        _ds.getStandardButtonById(2).setText(MessageText.getString("MSG_NO"));
    }

    public DeleteObjectsDialogBOPage(SCDialogSupport ds, String type, String intro, ArrayList objects, String helpID) {
        // Builds the list with display-name index 0 first, so _go exists before the intro label is
        // set.
        this(ds, intro, objects, helpID);
        _go.introLabel.setText(intro);
    }
// instance data //////////////////////////////////////////////////////////////	

    private DeleteObjectsDlgGOPage _go;
    private SCDialogSupport _ds;
    private String _helpID;
}
