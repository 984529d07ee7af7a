package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.SOCodeItemInterface;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;
import com.sybase.central.editor.SCEditorFrame;
import com.sybase.jdbcx.EedInfo;

import java.awt.Image;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

/** 
 *  ASEBaseCodeContainer.java
 *
 */
public class ASEBaseCodeContainer extends ASEBaseContainer2 implements EditorListener{

    protected static final ImageIcon _saveImage = new ImageIcon(ASEImages.getExecuteImage());
    /**
     * Shared by all code containers. In MDI it is appended to the editor id so that each opened
     * editor gets a distinct id.
     */
    protected static int _mdid = 0;  // used to uniquely id editor frames in MDI environments

	protected CodeDetailsPanel _codeDetailsPanel = null;

	// private members used if we are editing
	protected EditorFrame _editor;
	private String _title = "";
	private String _menuText = "";
    private char _mnemonicText;
    private String _toolTipText = "";
    private Image _editorImage;
    private String _findText = "";
    // the id each open editor is registered under, so closing one drops its own registration
    private Hashtable _editorIds = new Hashtable();

	public ASEBaseCodeContainer(ASEBaseContainer2 parent, SOCodeItemInterface so, Icon imageIcon) 
	{
		super(parent, so, imageIcon);
	}

	public SOCodeItemInterface getCodeSO(){
		return (SOCodeItemInterface)_so;
	}
	
	/** bring up and position the cursor at the errant item **/
	private void selectErrorPhrase(SQLException e) {
		String text = e.getMessage().trim();
		int lineNum = 0;
		if(e instanceof EedInfo) {
			EedInfo eedE = (EedInfo) e;
			lineNum = eedE.getLineNumber();
		}

		// check if there is a quoted phrase at the end of the message
		if(text.endsWith("'.")) {
			// Takes the text between the last pair of single quotes. For a message ending "near
			// 'abc'." the search starts before the closing quote and yields abc. If there is no
			// opening quote, lastIndexOf returns -1 and everything up to the closing quote is
			// searched for.
			String subText = text.substring(text.lastIndexOf('\'', text.length() - 3) + 1,  text.length() - 2);
			// remember the position to restore it if the phrase is not found
			int pos = _editor.getEditor().getCaretPosition();

			// The caret goes to the start so the old position cannot carry into the search. It is
			// restored below if the phrase is not found.
			_editor.getEditor().setCaretPosition(0);

			// go to the error line first if the server reported one
			if(lineNum > 0) { 
				_editor.getEditor().goTo(lineNum);
			} 
			// search for the quoted phrase
			if( !  _editor.getEditor().find(subText,true, false, false, true)){
				_editor.getEditor().setCaretPosition(pos);
			}
		}
	}

    /**
    * onCommand is used to capture the selection from a context menu.
    * The <code>super.onCommand</code> handles the command.
    *
    *  @param mainView       The plugin hosting frame
    *  @param command        The command number
    *  @param itemsToAffect  An Enumeration of the items affected by the command
    *  @param flag           Which items the command is performed on
   */
   public void onCommand(JFrame mainView, int command, Enumeration itemsToAffect, int flag) {
		super.onCommand(mainView, command, itemsToAffect, flag);
	}

	public void close(){
        // The details panel is released here and built again by getDetailsPanels on next use.
        // super.close then empties the children.
        if (_codeDetailsPanel != null){
            _codeDetailsPanel.releaseAllResources();
            _codeDetailsPanel = null;
        }
		super.close();
	}

    public Object[] getDetailsPanels() {
        if (_codeDetailsPanel == null){
            _codeDetailsPanel = new CodeDetailsPanel();
        }
        return new Object[] {_codeDetailsPanel};
    }
     
	/**
	* return headings for table view.
	*/
	public ASEBaseHeader[] getHeadings() {
		// With no headings, getHeadingInfo also returns null and no column widths are read.
		return null;
	}

	/**
	* Returns the owner-qualified name for column 0, else the inherited display name.
	*/
	public String getDisplayName(int col) {
		if (col == 0) {
			return getCodeSO().getNameWithOwner();
		}
		return super.getDisplayName(col);
	}

    /**
     * Returns "owner.name" to be used to represent the object.
     */
	public String toString(){
		return getCodeSO().getOwner() +"."+getCodeSO().getName();
	}

	public Vector getItems(int type){
		return new Vector();
	}

    public int getEnabledViewerToolBarButtons(Enumeration items){
        return 96;
    }
	// -- Editor methods --
	protected void closeEditor(){
		_editor.removeEditorListener(this);
		Support.removeOpenEditor((String)_editorIds.remove(_editor));
	}

	/** This is the menu item that saves changes **/
	public void editorSaveRequested(EditorEvent event){
		_editor = event.getEditor();
		saveObject();
	}
	/**
	* close the editor frame.
	*
	*/
	public void editorClosed(EditorEvent event){
		_editor = event.getEditor();
		closeEditor();
	}
	/**
	* Saves changes to the database.
	* <br> If successful then closes the editor and refreshes the parent.
	* <br> If errors then displays messages and selects the error phrase if possible
	*/
	private void saveObject(){
		try {
			_so.setSQLText(_editor.getText());
			// The editor text must be set on the SO before create(). On SQLException the editor
			// stays open with the error shown.
			_so.create();

			// reflect saved changes and title in editor frame..
			// 	 - editor has been saved so clear any modified flag..
			_editor.setChanged(false);
			//   - ensure it displays any new name
			if(_so.getName() != null) {
				// Saving uses setTitle, setVisible and dispose through SCEditorFrame casts, so the
				// editor must be an SCEditorFrame.
				_editor.setFileName(MessageText.addSingleQuotes(_so.getName()));
				((SCEditorFrame)_editor).setTitle(_title);
			}

			// close the editor.
			((SCEditorFrame)_editor).setVisible(false);
			((SCEditorFrame)_editor).dispose();
			closeEditor();

			//	trigger refresh
			getParent().refresh();
		} catch (SQLException t) {
			String tmpStr = t.getMessage();
			Support.showDetailsError(this.getClass(), (SCEditorFrame)_editor, tmpStr, t);
			selectErrorPhrase(t);
        }
	}
	/**
	* Open an editor for the code object.
	*
	* @param modified set if the content is new & unsaved
	*
	*/
	public void openEditor(boolean modified){
		String name;

		SOCodeItemInterface so = getCodeSO();
	
		// a code object without a name is shown as 'Unnamed'
		if(so.getName() != null && so.getName().length() != 0) {
			name = MessageText.addSingleQuotes(so.getName());
		} else {
			name = MessageText.getString("ASE_UNNAMED");
		}
		String text = so.getSQLText();

		// In MDI the id gets the running counter, for example _title + 3. Otherwise the plain
		// title is the id that showEditor looks up.
		String id = Support.showMDI() ? _title + _mdid++ : _title;
		_editor = Support.getExtendedSQLEditor(id, _title, _editorImage, text, getConnection(), this, name);
		_editorIds.put(_editor, id);
		_editor.setSave(_menuText, _mnemonicText, _saveImage, _menuText, _toolTipText);
		_editor.setChanged(modified);

       	// if this is a new item then set the position to text to edit so it's easy to start typing
		if(so.getName() == null) {
			_editor.getEditor().find(_findText, true, false, false, true);
		}
	}

	/**
	* Show the editor for the code object.
	*
	*  This will open a new editor in an MDI environment, else it brings an already
	*   open editor with the same title to the front or opens a new one.
	*
	*/
	public void showEditor(){
		// MDI always opens another editor; outside MDI an editor with the same title is brought to
		// the front instead.
		if(Support.showMDI()) {
			openEditor(false);
		} else {
			EditorFrame frame = Support.getOpenEditor(_title);
			if (frame != null){
				frame.requestFocus();
			} else {
				openEditor(false);
			}
		}
	}

	/**
	* set the title and image to use in the editor frame.
	*
	*/
	protected void setTitleImage(String text, Image image) {
		// Call this before showEditor or openEditor; until then the title is "" and the image is
		// unset.
		_title = Support.getFullTitle(text, _so.getConnection());
		_editorImage = image;
	}
	/**
	* set the save menu text, mnemonic and tool tip, and the text to find in a new object.
	*/
	protected void setMenuToolTipText(String menuText, char mnemonic, String toolTipText, String findText) {
		_menuText = menuText;
		_mnemonicText = mnemonic;
		_toolTipText = toolTipText;
		_findText = findText;
	}
}
