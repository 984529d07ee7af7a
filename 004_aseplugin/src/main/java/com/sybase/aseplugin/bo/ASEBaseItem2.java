/*
 * Base for viewer items backed by a system object. It builds context menus and toolbar masks from
 * include and enable hooks, and dispatches viewer command ids to properties, cut, copy, paste,
 * delete and DDL generation. Copy puts item duplicates on the viewer clipboard and item scripts on
 * the system clipboard. Cut copies first, then removes the copied objects through deleteObjects
 * and refreshes the parent. Delete runs a confirmation dialog given this item and the batch, and
 * DDL text comes from SybDDLGenerator using arguments built from the connection. Subclasses
 * override hooks such as duplicateItem, pasteItem and getPastableClassNames, whose defaults return
 * null or false.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.so.SODBItemInterface;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCItem3;
import com.sybase.central.SCMenu;
import com.sybase.central.viewer.TransferableItems;
import com.sybase.central.viewer.TransferableSCItem;
import com.sybase.util.ClipboardManager;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * The parent class for all object items.
 */
public abstract class ASEBaseItem2 implements SCItem3 {
	/** Context menu command ID for edit. */
	public static final int CMD_EDIT = 3030;

	public static final int CMD_GENERATE_DDL = 3031;

	/**
	 * Replaced with a new menu on every getContextMenu call.
	 */
	ASEMenu _contextMenu;

	// The icon of the object.
	Icon _image = null;

	/* The so object */
	SOItemInterface _so;

	/* The parent container */
	ASEBaseContainer2 _parent;

	/* The details container */
	ASEBaseDetailsContainer _detailsParent;

	/* flag for paste button */
	boolean _isPasteEnabled = false;

	/* component DDL script */
	String _script = null;


	public ASEBaseItem2(SOItemInterface so, ASEBaseContainer2 parent,
			Icon image) {
		_so = so;
		_parent = parent;
		_image = image;
	}

	public ASEBaseItem2(SOItemInterface so, ASEBaseContainer2 parent) {
		_so = so;
		_parent = parent;
	}

	public ASEBaseItem2(SOItemInterface so, ASEBaseDetailsContainer parent,
			Icon image) {
		_so = so;
		_detailsParent = parent;
		_image = image;
	}

	public ASEBaseItem2(SOItemInterface so, ASEBaseDetailsContainer parent) {
		_so = so;
		_detailsParent = parent;
	}
	
	public final ASConnection getConnection() {
		if (_so == null)
			return null;
		return _so.getConnection();
	}

	public void setImageIcon(Icon image) {
		this._image = image;
	}

	public final SOItemInterface getSO() {
		return _so;
	}

	public Object getAttribute(int index) {
		if (_so == null)
			return null;
		return _so.getAttribute(index);
	}

	/**
	 * Class name, a dot, then the object name. With no object, toString gives "", so the id ends
	 * with a bare dot.
	 */
	public String getId() {
		return this.getKey() + "." + this.toString();
	}

	public void onCommand(JFrame frame, int commandId, Enumeration items,
			int displayMode) {
		// Ids 100 and 107 both open the properties dialog; ids not listed here are ignored.
		switch (commandId) {
		case 100:
		case 107:
			showDialog(frame, this);
			break;
		case 101: // cut
			cutItems(frame, items);
			break;
		case 102: // copy
			copyItems(frame, items);
			break;
		case 103: // paste variants
		case 104:
		case 105:
			pasteItems(frame, items, getPastableClassNames(), commandId);
			break;
		case 106: // delete
			deleteItems(frame, items);

			break;
		case CMD_GENERATE_DDL: {
			try {
				// DDL failures are shown in a details error dialog and are not passed on to the
				// caller.
				this.generateDDL(getSO());
			} catch (Exception e) {
				Support.showDetailsError(getConnection(), this.getClass(),
						frame, e.getMessage(), e);
			}
			break;
		}
		}
	}

	/**
	 * For batchable commands this drains every remaining element of the enumeration, so the caller
	 * cannot reuse it afterwards. Other commands act on this item alone.
	 */
	ArrayList getBatchList(int commandId, Enumeration items) {
		ArrayList batchList = new ArrayList();
		if (isOkToBatch(commandId)) {
			while (items.hasMoreElements()) {
				batchList.add(items.nextElement());
			}
		} else {
			batchList.add(this);
		}
		return batchList;
	}

	void copyItems(JFrame frame, Enumeration items) {
		ClipboardHelper.getInstance().setDelayedDelete(false);
		_copyItems(frame, getBatchList(102, items), null);
	}

	void cutItems(JFrame frame, Enumeration items) {
		ArrayList batchList = getBatchList(101, items);
		// Receives only the items that _copyItems actually copied. Those items are deleted only
		// when both clipboards were set.
		ArrayList cutItemList = new ArrayList(batchList.size());
		if (_copyItems(frame, batchList, cutItemList)) {
			// The parent refresh below runs whether or not deleteObjects reported errors.
			deleteObjects(cutItemList);
			if (getParent() != null) {
				getParent().refresh();
			} else if (getDetailsParent() != null) {
				getDetailsParent().refresh();
			}
		}
	}

	void deleteItems(JFrame frame, Enumeration items) {
		deleteItems(frame, items, true);
	}

	/**
	 * When showPreviewButton is false, the first page's panel must be an ASEBaseGridBagPanel,
	 * because it is cast to that type to hide the preview button.
	 */
	void deleteItems(JFrame frame, Enumeration items, boolean showPreviewButton) {
		ArrayList batchList = getBatchList(106, items);
		ItemsConfirmDialog dialog = new ItemsConfirmDialog(Support.createDialogSupport(frame),
				ASEUtils.getString("MSG_OBJECTS"), this, batchList);

		if (!showPreviewButton) {
			ASEBaseGridBagPanel panel = (ASEBaseGridBagPanel) dialog
					.getPageControllers()[0].getJPanel();
			panel.setDisplayPreviewButton(false);
		}
		// When start returns false, the method returns without refreshing the parent.
		if (!dialog.start(this)) {
			return;
		}

		if (getParent() != null) {
			getParent().refresh();
		} else if (getDetailsParent() != null) {
			getDetailsParent().refresh();
		}
	}

	/**
	 * Ignores the action value and deletes every selected item. It returns true only if no removal
	 * threw SQLException.
	 */
	public boolean confirmExecution(ArrayList selectedItems, int action) {
		boolean result = false;
		result = this.deleteObjects(selectedItems);
		return result;
	}

	/**
	 * For each item, the flavors are scanned in order, and the first one whose data is an
	 * ASEBaseItem2 is used before moving to the next item; an item with no such flavor contributes
	 * nothing. The viewer clipboard is set first, and if that fails the system clipboard is left
	 * untouched. The result is true only when both clipboards were set.
	 */
	boolean _copyItems(JFrame frame, ArrayList copiedItems,
			ArrayList newCopiedItems) {
		final int NUM_COPIES = copiedItems.size();

		TransferableItems transferableItemList = new TransferableItems();

		StringBuffer buffer = new StringBuffer(512);
		// put duplicates on the viewer clipboard and scripts on the system clipboard
		try {
			for (int i = 0; i < NUM_COPIES; i++) {
				Transferable transferableItem = (Transferable) copiedItems
						.get(i);

				DataFlavor dataFlavors[] = transferableItem
						.getTransferDataFlavors();
				for (int j = 0, m = dataFlavors.length; j < m; j++) {
					Object transferableData = transferableItem
							.getTransferData(dataFlavors[j]);
					if (transferableData instanceof ASEBaseItem2) {
						ASEBaseItem2 transferable = (ASEBaseItem2) transferableData;

						// With the default duplicateItem, which returns null, nothing goes to the
						// viewer clipboard, but the item's script is still added to the
						// system-clipboard text.
						ASEBaseItem2 duplicateAttributes = transferable
								.duplicateItem(frame);
						if (duplicateAttributes != null) {
							transferableItemList
									.addTransferable(new TransferableSCItem(
											duplicateAttributes));
						}
						// Scripts are appended one after another with no separator in between.
						buffer.append(transferable.getItemScript());
						if (newCopiedItems != null)
							newCopiedItems.add(transferable);
						break;
					}
				} // end inner for loop
			} // end outer for loop

			// assign copied items to Viewer's single clipboard object
			if (!ClipboardManager.setContents(Support.getViewerSupport()
					.getClipboard(), transferableItemList, null)) {
				Support.showError(getConnection(), this.getClass(),
						ASEUtils.getString("ERR_CLIPBOARD_INACCESSIBLE"));
				return false;
			}

			StringSelection object = new StringSelection(buffer.toString());
			if (ClipboardManager.setContents(Toolkit.getDefaultToolkit()
					.getSystemClipboard(), object, object)) {
				return true;
			} else {
				Support.showError(getConnection(), this.getClass(),
						ASEUtils.getString("ERR_CLIPBOARD_INACCESSIBLE"));
				return false;
			}
		} catch (UnsupportedFlavorException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
					ASEUtils.getString("ERR_COPY_FAILED"), e);
			return false;
		} catch (IOException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
					ASEUtils.getString("ERR_COPY_FAILED"), e);
			return false;
		}

	}

	ASEBaseItem2 duplicateItem(JFrame frame) {
		return null;
	}

	/**
	 * Items that offer no pastable flavor are skipped. The loop stops at the first pasteItem that
	 * returns false, and a flavor or IO error ends the loop with an error dialog.
	 */
	void pasteItems(JFrame frame, Enumeration items, String[] pastableClassNames, int commandId) {

		DataFlavor pastedDataFlavor;
		Transferable pastedItems;
		Object pastedData;

		boolean ok = false;

		try {
			while (items.hasMoreElements()) {
				pastedItems = (Transferable) items.nextElement();
				pastedDataFlavor = _findPastableDataFlavor(pastedItems
						.getTransferDataFlavors(), pastableClassNames);
				if (pastedDataFlavor == null) {

					continue;
				}
				pastedData = pastedItems.getTransferData(pastedDataFlavor);
				ok = pasteItem(frame, pastedData, commandId);
				if (!ok)
					break;
			}
		} catch (UnsupportedFlavorException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
					ASEUtils.getString("ERR_PASTE_FAILED"), e);
		} catch (IOException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
					ASEUtils.getString("ERR_PASTE_FAILED"), e);
		}
	}

	boolean arePastable(DataFlavor future[], String[] pastableClassNames) {
		return (_findPastableDataFlavor(future, pastableClassNames) != null);
	}

	/**
	 * Flavors are matched by their human-presentable name, not by MIME type. The first available
	 * flavor that matches any listed name wins, and null or empty inputs give null, so nothing is
	 * pastable.
	 */
	DataFlavor _findPastableDataFlavor(DataFlavor allAvailableDataFlavors[],
			String pastableClassNames[]) {

		if (allAvailableDataFlavors == null
				|| allAvailableDataFlavors.length == 0
				|| pastableClassNames == null
				|| pastableClassNames.length == 0)
			return null;

		int numClassNames = pastableClassNames.length;

		for (int i = 0, k = allAvailableDataFlavors.length; i < k; i++) {
			String humanPresentableName = allAvailableDataFlavors[i]
					.getHumanPresentableName();

			for (int j = 0; j < numClassNames; j++) {
				if (humanPresentableName.equals(pastableClassNames[j]))
					return allAvailableDataFlavors[i];
			}
		} // end for

		return null;
	}

	/**
	 * The default returns false, so pasteItems stops after the first pastable item it finds.
	 */
	boolean pasteItem(JFrame JF, Object pastedData, int commandId) {
		return false;
	}

	/**
	 * Returns true only if there is at least one item and every item passes both the
	 * clipboard-helper check and the flavor check. Each item must be a TransferableSCItem, and the
	 * enumeration is consumed by this call.
	 */
	private boolean getPasteEnabled(Enumeration items) {

		Transferable nextItem;
		boolean pastable = false;
		if (items == null || !items.hasMoreElements()) {
			return pastable;
		} else {
			while (items.hasMoreElements()) {
				nextItem = (Transferable) items.nextElement();
				pastable = checkItemPastable(this, (TransferableSCItem) nextItem);
				if (!pastable)
					break;

				pastable = arePastable(nextItem.getTransferDataFlavors(),
						getPastableClassNames());
				if (!pastable) {
					break;
				}

			} // end while
		}

		return pastable;
	}

	private boolean checkItemPastable(ASEBaseItem2 item,
			TransferableSCItem nextItem) {
		ASEBaseItem2 itemToCheck = (ASEBaseItem2) nextItem.getSCItem();
		return ClipboardHelper.getInstance().isPastable(itemToCheck, item);
	}

	/**
	 * Each object is removed in turn, and the loop continues past a failed removal, showing one
	 * error per failure. The loop is bracketed by the viewer's startWait and endWait.
	 */
	public boolean deleteObjects(ArrayList selectedItems) {
		ASEBaseItem2 currentItem;
		boolean hasErrors = false;
		Support.getViewerSupport().startWait();
		// do the delete from the system object
		for (int index = 0; index < selectedItems.size(); index++) {
			currentItem = (ASEBaseItem2) selectedItems.get(index);
			try {
				// The removal uses each selected item's own object, but errors are reported
				// against this item's connection.
				currentItem.getSO().remove();
			} catch (SQLException sqle) {
				Support.showDetailsError(this.getConnection(), this.getClass(),
						sqle.getMessage(), sqle);
				hasErrors = true;

			}

		} // end for
		Support.getViewerSupport().endWait();
		return !hasErrors;
	}

	protected void showDialog(JFrame frame, ASEBaseItem2 item) {
		ASEBasePropertiesDialog2 dialog = item.getPropertiesDialog();
		if (dialog != null) {
			ASEBaseDialog2.showDialog(frame, dialog);
		}
	}

	public String getKey() {
		Class theClass = this.getClass();
		return theClass.getName();
	}

	public boolean includeDDLGen() {
		return false;
	}

	/**
	 * With no backing object, delete is both shown and enabled.
	 */
	public boolean includeDelete() {
		SOItemInterface so = getSO();
		if (so == null) {
			return true;
		} else {
			return so.includeDelete();
		}
	}

	public boolean enableDelete() {
		SOItemInterface so = getSO();
		if (so == null) {
			return true;
		} else {
			return so.enableDelete();
		}
	}

	/**
	 * The hint depends on whether the object is a database item; every other kind gets the role
	 * hint.
	 */
	public String getDisabledDeleteHint() {
		if (getSO() instanceof SODBItemInterface) {
			return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_DB_HINT");
		} else {
			return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SA_ROLE_HINT");
		}
	}

	public ASEMenuItem getDeleteMenuItem() {
		return ASEMenuItem.getDeleteMenuItem(ASEUtils.getString("CONTEXT_MENU_DELETE_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_DELETE_HINT"), Support
						.getMnemonic("DELETE_MNEM"), enableDelete(),
				getDisabledDeleteHint());
	}

	public boolean includeProperties() {
		return true;
	}

	public boolean includeCut() {
		return false;
	}

	public boolean enableCut() {
		return enableDelete();
	}

	/**
	 * Copy appears only when DDL generation does, since copying places the item's DDL script on
	 * the system clipboard.
	 */
	public boolean includeCopy() {
		return includeDDLGen();
	}

	public boolean enableCopy() {
		return enableDDLGen();
	}

	public boolean enableDDLGen() {
		return true;
	}

	/**
	 * Reflects the last getEnabledViewerToolBarButtons call, which recomputes this flag.
	 */
	public boolean includePaste() {
		return _isPasteEnabled;
	}

	public String[] getPastableClassNames() {
		return null;
	}

	public boolean enablePaste() {
		return true;
	}

	/**
	 * The order is DDL, then a separator, copy, cut, delete, paste, a separator only if something
	 * came before, and properties. With the defaults (no DDL, cut or paste, delete included) the
	 * menu is Delete, a separator, then Properties.
	 */
	public SCMenu getContextMenu() {
		_contextMenu = new ASEMenu();
		if (includeDDLGen()) {
			ASEMenuItem ddlGen = ASEMenuItem.getDDLGenMenuItem(this.enableDDLGen());
			ddlGen.setEnabled(enableDDLGen());
			_contextMenu.addItem(ddlGen);
			_contextMenu.addItem(new ASEMenuItem());
		}
		if (includeCopy()) {
			ASEMenuItem copy = ASEMenuItem.getCopyMenuItem();
			copy.setEnabled(enableCopy());
			_contextMenu.addItem(copy);
		}
		if (includeCut()) {
			ASEMenuItem cut = ASEMenuItem.getCutMenuItem();
			cut.setEnabled(enableCut());
			_contextMenu.addItem(cut);
		}
		if (includeDelete()) {
			_contextMenu.addItem(getDeleteMenuItem());
		}
		if (includePaste()) {
			ASEMenuItem paste = ASEMenuItem.getPasteMenuItem();
			paste.setEnabled(enablePaste());
			_contextMenu.addItem(paste);
		}
		if (includeProperties()) {
			if (_contextMenu.getMenuItems().length > 0) {
				_contextMenu.addItem(new ASEMenuItem());
			}
			_contextMenu
					.addItem(ASEMenuItem.getPropertiesMenuItem());
		}
		return _contextMenu;
	}

	/**
	 * Indexes the object's attribute array directly, so attributeId must be in range and the
	 * object must be set. A null attribute shows as "".
	 */
	public String getDisplayName(int attributeId) {
		Object value = this._so.getAttributes()[attributeId];
		if (value == null) {
			return "";
		} else {
			return value.toString();
		}
	}

	public Icon getImage(boolean asOpenFolder) {
		return _image;
	}

	public int getAttributes() {
		return 0;
	}

	public int queryDropItems(int action, DataFlavor flavors[]) {
		return 0;
	}

	/**
	 * For example, with delete included and enabled, properties included, and copy, paste and cut
	 * off, the mask is 32 | 64 = 96.
	 */
	public int getEnabledViewerToolBarButtons(Enumeration items) {
		int mask = 0;
		// toolbar button masks: cut 4, copy 8, paste 16, delete 32, properties 64
		mask |= (includeDelete() && enableDelete() ? 32
				: 0);
		mask |= (includeProperties() ? 64
				: 0);
		mask |= (includeCopy() ? 8 : 0);
		// Must run before includePaste is read, because that method returns the flag set here;
		// getContextMenu later reuses the same flag.
		_isPasteEnabled = getPasteEnabled(items);
		mask |= (includePaste() ? 16 : 0);
		mask |= (includeCut() ? 4 : 0);
		return mask;
	}

	public void releaseResources() {
		_contextMenu = null;
		_image = null;
		_parent = null;
		_so = null;
		_detailsParent = null;
	}

	public Hashtable getPropertyHashtable() {
		return null;
	}

	/**
	 * Computed once and cached. It is the generated DDL when DDL generation is included and the
	 * object has a connection; otherwise it is the display name of attribute 0.
	 */
	public String getItemScript() {
		if (_script != null) {
			return _script;
		}
		if (includeDDLGen() && getSO().getConnection() != null) {
			_script = this.generateDDLString(getSO());
		} else {
			_script = getDisplayName(0);
		}
		return _script;
	}

	/**
	 * Properties (100, 107) and DDL generation are never batched, so they act on this item only.
	 */
	public boolean isOkToBatch(int commandId) {
		// cut, copy, delete and the paste commands
		return (commandId == 101 || commandId == 102
				|| commandId == 106 || commandId == 103
				|| commandId == 104 || commandId == 105);
	}

	public ASEBaseContainer2 getParent() {
		return _parent;
	}

	public ASEBaseDetailsContainer getDetailsParent() {
		return _detailsParent;
	}

	public abstract ASEBasePropertiesDialog2 getPropertiesDialog();

	public String[] getDDLGenParams(SOItemInterface so) {
		String[] names = new String[] { "-N" + so.getFullyQualifiedName(),
				"-T" + so.getType() };
		return names;
	}

	/**
	 * The layout is -U user, -P password, -S host, then the getDDLGenParams entries, then -J
	 * charset if known. With the default two entries and a charset, the length is 6 and -J sits at
	 * index 5; without a charset the length is 5. User and password come from the argument's
	 * connection, while the host comes from this item's connection.
	 */
	String[] getDDLParams(SOItemInterface so) {
		String[] ddlGenParams = getDDLGenParams(so);
		String charset = so.getConnection().getCharacterSet();
		String[] params;
		if (charset != null) {
			params = new String[ddlGenParams.length + 4];
			params[params.length - 1] = "-J" + charset;
		} else {
			params = new String[ddlGenParams.length + 3];
		}
		params[0] = "-U" + so.getConnection().getCurrentUser();
		params[1] = "-P" + so.getConnection().getPassword();
		// The server item's object is cast to ServerSO; when SSL is on, the -S value is prefixed
		// with "ssl:".
		ServerSO serverSO = (ServerSO)ContainerViewBO.getServerBO(this.getConnection()).getSO();
		String sslPortNumber = "";
		if (serverSO.isSSL()) {
			sslPortNumber = "ssl:";
		}
		params[2] = "-S" + sslPortNumber + this.getConnection().getHostNameAndPortNumber();	
		
		// Copies the generator arguments into slots 3 onward. With a charset, this leaves the last
		// slot holding -J.
		System.arraycopy(ddlGenParams, 0, params, 3, ddlGenParams.length);
		return params;
	}

	/**
	 * Passes the arguments to the generator along with this item's connection and returns nothing;
	 * generateDDLString below returns the text instead.
	 */
	protected void generateDDL(SOItemInterface so) {
		SybDDLGenerator.generateDDL(getDDLParams(so), this.getConnection());
	}

	public String generateDDLString(SOItemInterface so) {
		return SybDDLGenerator.generateDDLString(so.getConnection(),
				getDDLParams(so));
	}

	public String toString() {
		return _so == null ? "" : _so.getName();
	}

	/**
	 * Checks the details parent first, then walks up the container chain through getParent. It
	 * returns the first object whose class is assignable to anc, or null if none matches or anc is
	 * null.
	 */
	Object getAncestor(Class anc) {
		if (anc == null) {
			return null;
		}

		ASEBaseContainer2 parent = null;
		if (_detailsParent != null) {
			if (anc.isAssignableFrom(_detailsParent.getClass())) {
				return _detailsParent;
			} else {
				parent = _detailsParent.getParent();
			}
		} else {
			parent = _parent;
		}

		while (parent != null) {
			if (anc.isAssignableFrom(parent.getClass())) {
				return parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	/**
	 * Returns the context menu command ids to enable; none by default.
	 */
	public int[] getEnabledContextCmdIds() {

		return null;
	}
	
	/**
	 * Prefers the details parent when both are set; when neither is set, nothing happens.
	 */
	void redisplay() {
		if (_detailsParent != null) {
			_detailsParent.redisplayItem(this);
		} else if (_parent != null) {
			_parent.redisplayItem(this);
		}
	}
}
