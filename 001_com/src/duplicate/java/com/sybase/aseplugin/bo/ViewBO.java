package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ViewProperties;
import com.sybase.aseplugin.so.ViewSO;

import javax.swing.ImageIcon;

/**
 * Tree item for one view. Code editing comes from ASEBaseCodeContainer, which is given the save
 * menu texts and "view-name" here.
 */
public class ViewBO extends ASEBaseCodeContainer {
    /**
     * Constructor
     * @param parent, the parent BO
     */
    public ViewBO(ViewSO so, ASEBaseContainer2 parent) {
        // VIEW_ICON is static, so it is ready before this super call uses it.
        super(parent, so, VIEW_ICON);       
        setTitleImage(MessageText.getString("MSG_ADD_VIEW"), ASEImages.getViewSmallImage());
        setMenuToolTipText(
                MessageText.getString("EDIT_MENU_SAVE_VIEW"),
                Support.getMnemonic("EDIT_MNEM_SAVE_VIEW"),
                MessageText.getString("EDIT_TTIP_SAVE_VIEW"),
                "view-name");
    }

    /**
     * This method returns the property dialog for an instance of ViewBO
     * @return the property dialog for ViewBO
     */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new ViewProperties((ViewSO) getSO(), getParent());
    }

  /**
     * Get collection of details view panels to display for the selected instance of ViewBO
     * @return  collection of details view panels used used to display the properties of an instance of ViewBO
     */
    public Object[] getDetailsPanels() {
        // The code panel is created once and reused. The result set panel is rebuilt on every call
        // from the current ViewSO.
        if(_codeDetailsPanel == null) { 
            _codeDetailsPanel = new CodeDetailsPanel();
        }
        return new Object[] { _codeDetailsPanel, new ResultSetDetailsPanel((ViewSO)getSO()) };
    } 
    
    // static data
    public static final ImageIcon VIEW_ICON = new ImageIcon(ASEImages.getViewSmallImage());
}
