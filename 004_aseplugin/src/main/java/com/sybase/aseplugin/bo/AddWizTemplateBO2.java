package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCMenu;

import java.awt.Container;
import java.util.Enumeration;

import javax.swing.Icon;

/**
 * An abstract class for all add wizard's template bo.
 */
public abstract class AddWizTemplateBO2
    extends ASEBaseItem2
{

    protected String _displayName;
    protected int _cmd;
    protected boolean _show = true;

    public AddWizTemplateBO2(SOItemInterface so, 
    						ASEBaseContainer2 parent, 
    						String displayName, 
    						Icon icon)
    {
        super(so, parent, icon);

        _displayName = displayName;
    }

    /**
     * A template listed in a details container.
     */
    public AddWizTemplateBO2(SOItemInterface so, ASEBaseDetailsContainer parent, String displayName, Icon icon)
    {
        super(so, parent, icon);

        _displayName = displayName;
    }

    /**
     * The 12.5.4 form, which also takes the template's command code.
     */
    public AddWizTemplateBO2(SOItemInterface so, ASEBaseContainer2 parent, String displayName, Icon icon, int cmd)
    {
        this(so, parent, displayName, icon);
        _cmd = cmd;
    }

    /**
     * Shows the wizard when showWizard is true (12.5.4 form).
     *
     * @return false if the wizard is not shown, otherwise the result of showing it
     */
    public static boolean showDialog(Container caller, ASEBaseWizardDialog2 wizDlg, boolean showWizard)
    {
        if (showWizard) {
            return ASEBaseDialog2.showDialog(caller, wizDlg);
        } else {
            return false;
        }
    }

    /**
     * Whether the wizard is shown when the template's command runs (12.5.4 form).
     */
    public void setShowing(boolean value)
    {
        _show = value;
    }

    /**
     * The menu is built once and cached. Later calls return the same instance.
     */
    public SCMenu getContextMenu()
    {
        if (_contextMenu != null) {
            return _contextMenu;
        }

        _contextMenu = new ASEMenu();

        // The template offers only Open, command 100.
        _contextMenu.addItem(new ASEMenuItem(100,
            ASEUtils.getString("CONTEXT_MENU_OPEN_TEXT"),
            ASEUtils.getString("CONTEXT_MENU_OPEN_HINT"),
            Support.getMnemonic("ACTN_MNEM_OPEN")));

        return _contextMenu;
    }

    public String getDisplayName(int col)
    {
        // Only the first column has text; the other columns are blank.
        return col == 0 ? _displayName : ""; //$NON-NLS-1$
    }

    public int getEnabledViewerToolBarButtons (Enumeration elements)
    { 
       return 0;
    }

    public ASEBasePropertiesDialog2 getPropertiesDialog()
    {
        return null;
    }

}
