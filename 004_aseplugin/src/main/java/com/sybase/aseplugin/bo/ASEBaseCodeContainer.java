/*
 * A tree node for a stored SQL code object, backed by an ASEBaseCodeItemSO, that adds a code
 * details tab and an editor window. openEditor registers each editor under an id made of _title
 * plus a shared counter, and keeps that id per editor. The editor callbacks first point _editor at
 * the event's editor, then save or unregister it. saveObject copies the editor text into the SO
 * and can create the object in the database. On success it closes the editor and refreshes the
 * parent; on an SQLException it shows the error and selects the word it names. onCommand routes
 * the edit command, code-panel commands, creation commands and everything else to different
 * handlers. setTitleImage and setMenuToolTipText supply the title, save action and search text
 * that openEditor uses, so they should run before it.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseCodeItemSO;
import com.sybase.aseplugin.so.SOCodeItemInterface;
import com.sybase.central.SCMenu;
import com.sybase.central.editor.Editor;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.jdbcx.EedInfo;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.KeyStroke;

import sybase.isql.ISQLImages;

public class ASEBaseCodeContainer extends ASEBaseContainer2 implements EditorListener {

    /**
     * Command ids that onCommand forwards to the parent container instead of handling here.
     */
    private static TreeSet<Integer>	_createCmds;

    //Edit in DBISQL command
    static final int				EDIT_IN_ISQL		= 3007;
    protected CodeDetailsPanel		_codeDetailsPanel	= null;
    protected EditorFrame			_editor;
    private String					_title				= "";
    private String					_menuText			= "";
    private char					_mnemonicText;
    private String					_toolTipText		= "";
    private Image					_editorImage;
    private String					_findText			= "";
    private boolean					_saveObject			= true;
    /**
     * The id each open editor is registered under, so closing one drops its own registration.
     */
    private HashMap<EditorFrame, String>	_editorIds		= new HashMap<EditorFrame, String>();
    /**
     * Static, so one counter is shared by all instances. It gives each opened editor a distinct
     * id: a title "T" yields "T0", then "T1".
     */
    protected static int			_mdid				= 0;

    static {
        _createCmds = new TreeSet();

        // Creation commands forwarded to the parent container
        _createCmds.add(new Integer(3061));
        _createCmds.add(new Integer(3078));
        _createCmds.add(new Integer(3079));
        _createCmds.add(new Integer(3066));
        _createCmds.add(new Integer(3068));
        _createCmds.add(new Integer(3069));
        _createCmds.add(new Integer(3082));
        _createCmds.add(new Integer(3070));
        _createCmds.add(new Integer(3074));
    }

    public ASEBaseCodeContainer(ASEBaseContainer2 p, ASEBaseCodeItemSO so, Icon ic) {
        super(p, so, ic);
    }

    public ASEBaseCodeItemSO getCodeSO() {
        return (ASEBaseCodeItemSO) _so;
    }

    /**
     * Only messages ending in "'." are handled. Searching back from length-3 skips the closing
     * "'." and finds the opening quote. For "Incorrect syntax near 'FROM'." the word is "FROM".
     * The caret moves to the start, or to the reported line when that is above 0, before the
     * search, and returns to where it was if nothing is found.
     */
    void selectErrorPhrase(SQLException e, Editor ed) {
        String msg = e.getMessage().trim();
        int lineNo = 0;
        if (e instanceof EedInfo)
            lineNo = ((EedInfo) e).getLineNumber();
        if (msg.endsWith("'.")) {
            int secondLastQuoteIndex = msg.lastIndexOf('\'', msg.length() - 3);
            String word = msg.substring(secondLastQuoteIndex + 1, msg.length() - 2);
            int caretPosition = ed.getCaretPosition();
            ed.setCaretPosition(0);
            if (lineNo > 0) {
                ed.goTo(lineNo);
            }
            if (!ed.find(word, true, false, false, true))
                ed.setCaretPosition(caretPosition);
        }
    }

    public SCMenu getContextMenu() {
        ASEMenu m = new ASEMenu();

        // The code editor's own context items are added only while the Code tab is the selected
        // details tab.
        if (isCodeEditorShowing())
            m.addItems(getCodeDetailsPanel().getEditorSCItem().getContextMenu());

        m.addItem(getEditMenuItem());
        m.addItem(new ASEMenuItem());

        m.addItems(super.getContextMenu());

        return m;
    }

    public ASEMenuItem[] getCreationMenuItems() {
        return getParent().getCreationMenuItems();
    }

    public ASEToolBarButton[] getCreationButtons() {
        return getParent().getCreationButtons();
    }

    /**
     * Editing needs deletion to be allowed and the database option DB_OP_DDL_IN_TRAN to be on.
     */
    private boolean enableEdit() {
        if (!enableDelete()) {
            return false;
        }

        return getCodeSO().getDatabaseSO().getOption("DB_OP_DDL_IN_TRAN");
    }

    /**
     * Returns the suffix for the edit hint: the delete hint when deletion is blocked, "" when
     * editing is allowed, or otherwise a hint about the missing database option.
     */
    private String getDisabledEditHint() {
        if (!enableDelete()) {
            return super.getDisabledDeleteHint();
        }

        if (enableEdit()) {
            return "";
        }

        return ASEUtils.getString("CONTEXT_MENU_SAVE_OBJECT_MORE_HINT");
    }

    ASEMenuItem getEditMenuItem() {
        // The shortcut is the platform's menu modifier plus E. The item is disabled under the same
        // condition that produces a non-empty hint suffix.
        ASEMenuItem obj = new ASEMenuItem(EDIT_IN_ISQL, ASEUtils.getString("CONTEXT_MENU_EDIT_WITH_DBISQL_TEXT"), ASEUtils.getString("CONTEXT_MENU_EDIT_WITH_DBISQL_HINT") + getDisabledEditHint(), ISQLImages.getImageIcon("isql16"), KeyStroke.getKeyStroke(KeyEvent.VK_E, Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()));
        obj.setEnabled(enableEdit());

        return obj;
    }

    public void onCommand(JFrame parent, int command, Enumeration items, int type) {
        // Checks run in order: the edit command, then commands the code panel handles, then
        // creation commands, then the superclass.
        if (command == EDIT_IN_ISQL) {
            try {
                String sql = getCodeSO().getCodeForDBISQL();
                Support.getProvider().openDBISQL(parent, getConnection(), getCodeSO().getDatabaseName(), sql, false);
            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), getClass(), parent, e.getMessage(), e);
            }
        } else if (CodeDetailsPanel.handlesCommand(command)) {
            getCodeDetailsPanel().getEditorSCItem().onCommand(parent, command, items, type);
        } else if (_createCmds.contains(new Integer(command))) {
            getParent().onCommand(parent, command, items, type);
        } else {
            super.onCommand(parent, command, items, type);
        }
    }

    public void close() {
        // Panel resources are released before the superclass closes. The field is nulled so
        // getCodeDetailsPanel builds a new panel if the node is used again.
        if (_codeDetailsPanel != null) {
            _codeDetailsPanel.releaseAllResources();
            _codeDetailsPanel = null;
        }

        super.close();
    }

    public Object[] getDetailsPanels() {
        return new Object[] { getCodeDetailsPanel() };
    }

    CodeDetailsPanel getCodeDetailsPanel() {
        if (_codeDetailsPanel == null)
            _codeDetailsPanel = new CodeDetailsPanel();
        return _codeDetailsPanel;
    }

    public ASEBaseHeader[] getHeadings() {
        return null;
    }

    public String getDisplayName(int column) {
        if (column == 0)
            return getCodeSO().getNameWithOwner();

        return super.getDisplayName(column);
    }

    public String toString() {
        return getCodeSO().getOwner() + "." + getCodeSO().getName();
    }

    public Vector getItems(int sortBy) {
        return new Vector();
    }

    /**
     * Clears the reference and unregisters the editor under the id openEditor gave it. A second
     * call for the same editor finds no id left to unregister.
     */
    public void closeEditor() {
        // Looks up the id by the current _editor. With _editor null, or an editor already removed,
        // nothing is unregistered.
        String id = _editorIds.remove(_editor);
        _editor = null;
        if (id != null)
            Support.removeOpenEditor(id);
    }

    /*
     * @see com.sybase.central.editor.EditorListener#editorSaveRequested(EditorEvent)
     * 
     */
    public void editorSaveRequested(EditorEvent e) {
        // _editor must point at the event's editor before saving, because saveObject and
        // closeEditor act on _editor and more than one editor may be open.
        _editor = e.getEditor();
        saveObject(isSaveObject());
    }

    /*
     * @see com.sybase.central.editor.EditorListener#editorClosed(EditorEvent)
     * 
     */
    public void editorClosed(EditorEvent e) {
        _editor = e.getEditor();
        closeEditor();
    }

    /**
     * b decides whether _so.create() runs. With false, the text is only stored in the SO before
     * the editor closes.
     */
    void saveObject(boolean b) {
        try {
            getCodeSO().setSQLText(_editor.getText());

            if (b)
                _so.create();

            _editor.setChanged(false);

            if (_so.getName() != null) {
                _editor.setFileName(ASEMessageText.addSingleQuotes(_so.getName()));
                ((SCEditorFrame) _editor).setTitle(_title);
            }

            ((SCEditorFrame) _editor).setVisible(false);
            ((SCEditorFrame) _editor).dispose();

            // Runs after dispose. It unregisters the editor and clears _editor; the parent is then
            // refreshed so the saved object appears.
            closeEditor();

            getParent().refresh();
        } catch (SQLException e) {
            String msg = e.getMessage();
            Support.showDetailsError(getConnection(), getClass(), (SCEditorFrame) _editor, msg, e);
            // _editor is still set here, because closeEditor runs only on the success path.
            selectErrorPhrase(e, _editor.getEditor());
        }
    }

    public void openEditor(boolean b) {
        String name;
        SOCodeItemInterface bso = getCodeSO();
        // A null or empty name shows the ASE_UNNAMED text; otherwise the name is shown in single
        // quotes.
        if (bso.getName() == null || bso.getName().length() == 0)
            name = ASEUtils.getString("ASE_UNNAMED");
        else
            name = ASEMessageText.addSingleQuotes(bso.getName());
        String sql = bso.getSQLText();

        String id = _title + _mdid++;
        _editor = Support.getExtendedSQLEditor(id, _title, _editorImage, sql, getConnection(), this, name);
        // The id is stored per editor so that closeEditor can unregister exactly this editor
        // later.
        _editorIds.put(_editor, id);

        _editor.setSave(_menuText, _mnemonicText, getCodeDetailsPanel()._saveToolbarImage, _menuText, _toolTipText);
        // b sets the editor's changed flag.
        _editor.setChanged(b);

        // Only a null name, not an empty one, moves the caret to the first match of _findText.
        if (bso.getName() == null)
            _editor.getEditor().find(_findText, true, false, false, true);
    }

    public void showEditor() {
        // On Windows an editor already registered under _title is brought to front instead of
        // opening another; elsewhere a new editor always opens.
        if (ASEUtils.OS_WINDOWS) {
            EditorFrame editor = Support.getOpenEditor(_title);
            if (editor != null)
                editor.requestFocus();
            else
                openEditor(false);
        } else
            openEditor(false);
    }

    protected void setTitleImage(String title, Image image) {
        _title = Support.getFullTitle(title, _so.getConnection());
        _editorImage = image;
    }

    public void setMenuToolTipText(String menuText, char mnemonicText, String toolTipText, String findText) {
        _menuText = menuText;
        _mnemonicText = mnemonicText;
        _toolTipText = toolTipText;
        _findText = findText;
    }

    public EditorFrame getEditor() {
        return _editor;
    }

    boolean isCodeEditorShowing() {
        String selectedTabName = Support.getViewerSupport().getSelectedDetailsTabName();
        // True only when the selected tab's name equals the localized TABP_CODE text; false when
        // no tab is selected.
        return (selectedTabName != null) ? selectedTabName.equals(ASEUtils.getString("TABP_CODE")) : false;
    }

    public boolean isSaveObject() {
        return _saveObject;
    }

    public void setSaveObject(boolean saveObject) {
        this._saveObject = saveObject;
    }
}
