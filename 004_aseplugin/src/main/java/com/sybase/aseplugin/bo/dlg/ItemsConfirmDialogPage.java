/*
 * Page behind ItemsConfirmDialog: it shows the prefix text, an optional checkbox and a list of
 * items with icons, and on OK asks the owning item to run the command. init relabels the standard
 * buttons Yes and No, adds every ASEBaseItem2 in _items to the list and shows or hides the preview
 * button. onOk returns whatever _item.confirmExecution returns for the whole list and command id.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.go.dlg.ItemsConfirmDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.util.ArrayList;

/**
 * ItemsConfirmDialogPage.java.
 *
 */
class ItemsConfirmDialogPage extends ASEPageController {
    private ItemsConfirmDlgGOPage _go;
    private SCDialogSupport _ds;
    private String _helpID;
    private ArrayList _items;
    private int _nameIndex;
    private int _cmdId;
    private ASEBaseItem2 _item;
    private boolean _showPreview = true;

    public ItemsConfirmDialogPage(SCDialogSupport dlgSupport, String prefixText, ASEBaseItem2 item,
                                  int cmdId, ArrayList items, int nameIndex,
                                  String optionText, String helpID) {
        super(dlgSupport, new ItemsConfirmDlgGOPage(prefixText, optionText));
        _go = (ItemsConfirmDlgGOPage) getJPanel();
        _ds = dlgSupport;
        _nameIndex = nameIndex;
        _helpID = helpID;
        _items = items;
        _item = item;
        _cmdId = cmdId;
    }

    public ItemsConfirmDialogPage(SCDialogSupport dlgSupport, String introText, ASEBaseItem2 item,
                                  int cmdId, ArrayList items, String helpID) {
        // The intro text is passed both as the GO page's prefix text and, in the next line, to
        // introLabel. The option text is null and names use index 0.
        this(dlgSupport, introText, item, cmdId, items, 0, null, helpID);
        _go.introLabel.setText(introText);
    }

    public String getHelpID() {
        return _helpID;
    }

    public void init() {
        // set button labels
        _ds.getStandardButtonById(1).setText(ASEUtils.getString("MSG_YES"));
        _ds.getStandardButtonById(2).setText(ASEUtils.getString("MSG_NO"));

        for (int i = 0; i < _items.size(); i++) {
            Object obj = _items.get(i);

            // Entries that are not ASEBaseItem2 are skipped and do not appear in the list, but
            // they stay in _items, which onOk passes on.
            if (obj instanceof ASEBaseItem2) {
                ASEBaseItem2 bi = (ASEBaseItem2) obj;
                // _nameIndex selects which display name of each item is shown.
                _go.itemsList.addItem(new ASAIconTextData(bi.getImage(false), bi.getDisplayName(_nameIndex)));
            }
        }
        // Preview is shown unless setShowPreview(false) was called before init.
        _go.setDisplayPreviewButton(_showPreview);
    }

    public boolean onOk() {
        // The whole list and the command id go to the single _item, and its result is returned as
        // this page's OK result.
        return _item.confirmExecution(_items, _cmdId);
    }

    public void setShowPreview(boolean showPreview) {
        _showPreview = showPreview;
    }
    
    public boolean isOptionSelected() {
        // With no option text the GO page may have no checkbox, and this then reports false.
        if (_go.optionCheckBox == null)
            return false;
        
        return _go.optionCheckBox.isSelected();
    }
}
