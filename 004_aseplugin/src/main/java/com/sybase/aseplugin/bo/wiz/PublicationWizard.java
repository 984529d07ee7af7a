package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.RLImages;
import com.sybase.aseplugin.bo.ConnectionBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.PubWizGODBItemPage;
import com.sybase.aseplugin.go.wiz.PubWizGONewPubPage;
import com.sybase.aseplugin.go.wiz.PubWizGOSelectPage;
import com.sybase.aseplugin.so.ArticleSO;
import com.sybase.aseplugin.so.ConnectionSO;
import com.sybase.aseplugin.so.PublicationSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.RLMetaData;
import com.sybase.aseplugin.util.Debug;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListSelectionModel;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

public class PublicationWizard extends ASEBaseWizardDialog2 {

	private ConnectionBO	_connBO;

	private PublicationSO	_pubSO;

	public PublicationWizard(PublicationSO pubSO, SCContainer2 container) {
		super(pubSO, container);

		// The cast assumes the wizard's parent is always a ConnectionBO. The server and database
		// of the new publication are taken from that connection.
		_connBO = (ConnectionBO) getParent();

		_pubSO = pubSO;

		_pubSO.setServer(((ConnectionSO) _connBO.getSO()).getServer());
		_pubSO.setDatabase(((ConnectionSO) _connBO.getSO()).getDatabase());
	}

	public SCPageController[] getPages() {
		return new SCPageController[] {new PubWizBOPage1(this),
				new PubWizBOPage2(this), new PubWizBOPage3(this),
				new PubWizBOPage4(this)};
	}

	public PublicationSO getMySO() {
		return _pubSO;
	}

	public ConnectionBO getParentBO() {
		return _connBO;
	}

	/*
	 * Carry out the SQL logic needed to create the publication.
	 */
	public boolean deploy() {
		try {
			// The publication is created before its articles, because each article is attached to
			// it. An exception at any step stops the rest and is reported. This method does not
			// remove anything already created.
			_pubSO.create();

			createArticles();

			// The parent is refreshed only after every article has been created.
			_connBO.refresh();

			return true;
		} catch (Exception e) {
			Support.showDetailsError(getConnection(), _pubSO.getClass(),
					getJDialog(), ASEMessageText.toString(e), e);
			return false;
		}
	}

	/**
	 * Carry out the SQL logic needed to create articles.
	 * 
	 * @throws Exception
	 */
	private void createArticles() throws Exception {
		/*
		 * Either publish every table and/or procedure, or only the
		 * items chosen on the selection page.
		 */
		if (getMySO().isAllTables() || getMySO().isAllProcedures()) {
			// A fresh item table is built here. Its field tables are never loaded, so
			// articleExists(i) is false for every row in this branch. Only the kinds flagged "all"
			// are published, and page 3 selections are ignored.
			PubItemTable itemTable = new PubItemTable();
			for (int i = 0; i < itemTable.size(); i++) {
				if (getMySO().isAllTables() && itemTable.isTable(i)) {
					ArticleSO articleSO = new ArticleSO(getMySO()
							.getConnection(), getMySO().getDDB());
					articleSO.setPublication(getMySO());
					articleSO.setTableType();
					articleSO.setOwner(itemTable.getOwner(i));
					articleSO.setArticleName(itemTable.getName(i));
					articleSO.setArticleExists(itemTable.articleExists(i));
					articleSO.create();
				}
				if (getMySO().isAllProcedures() && itemTable.isProcedure(i)) {
					ArticleSO articleSO = new ArticleSO(getMySO()
							.getConnection(), getMySO().getDDB());
					articleSO.setPublication(getMySO());
					articleSO.setProcedureType();
					articleSO.setOwner(itemTable.getOwner(i));
					articleSO.setArticleName(itemTable.getName(i));
					articleSO.setArticleExists(itemTable.articleExists(i));
					articleSO.create();
				}
			}
		} else {
			// Index 2 is the third page from getPages. Reordering the pages breaks this cast.
			PubItemTable itemTable = ((PubWizBOPage3) _pageControllers[2])
					.getItemTable();

			Debug.wassert(itemTable != null, this, "Null item table");

			for (int i = 0; i < itemTable.size(); i++) {
				if (itemTable.isSelected(i)) {
					ArticleSO articleSO = new ArticleSO(getMySO()
							.getConnection(), getMySO().getDDB());
					articleSO.setPublication(getMySO());

					if (itemTable.isTable(i)) {
						articleSO.setTableType();
					} else if (itemTable.isProcedure(i)) {
						articleSO.setProcedureType();
					} else {
						Debug.wassert(false, this, "Invalid Article type");
					}

					articleSO.setOwner(itemTable.getOwner(i));
					articleSO.setArticleName(itemTable.getName(i));
					articleSO.setArticleExists(itemTable.articleExists(i));
					// The field list is the range string from PubFieldTable.getFields, for example
					// "1-3,5".
					articleSO.setNewFields(itemTable.getFields(i));
					articleSO.create();
				}
			}
		}
	}

	public void releaseResources() {
		// References are dropped before the base class releases its own resources.
		_pageControllers = null;
		_connBO = null;
		_pubSO = null;

		super.releaseResources();
	}

	// Returns a newline separated string containing summary
	// information to be displayed in this wizard's summary page.
	public String setSummaryPageInfo() {
		String summaryInfo = "";

		// Add in the publication name info
		summaryInfo = ((PubWizBOPage1) _pageControllers[0]).getSummaryInfo();

		// Add in the publication type info
		summaryInfo += ((PubWizBOPage2) _pageControllers[1]).getSummaryInfo();

		// Add in the article info
		summaryInfo += ((PubWizBOPage3) _pageControllers[2]).getSummaryInfo();

		return summaryInfo;
	}

	class PubWizBOPage1 extends ASEBaseWizardPage2 implements DocumentListener {

		private PubWizGONewPubPage	_panel;

		public PubWizBOPage1(PublicationWizard wiz) {
			super(wiz, new PubWizGONewPubPage(), ASEUtils
					.getString("MSG_ADD_PUB_WIZ_TITLE"));

			_panel = (PubWizGONewPubPage) getJPanel();
		}

		public void init() {
			_panel.textName.getDocument().addDocumentListener(this);
		}

		public void insertUpdate(DocumentEvent event) {
			enableComponents();
		}

		public void changedUpdate(DocumentEvent event) {
			enableComponents();
		}

		public void removeUpdate(DocumentEvent event) {
			enableComponents();
		}

		public int onWizardNext() {
			// The name is stored only when moving forward, so the summary reflects the last Next.
			getMySO().setPubName(_panel.textName.getText());

			return super.onWizardNext();
		}

		public String getSummaryInfo() {
			String itemType = ASEUtils.getString("SUM_PUB_NAME");

			// The summary uses the display name from the publication object, not the raw field
			// text.
			return new ASEMessageText(itemType, getMySO().getDisplayName())
					.toString();
		}

		public void enableComponents() {
			// Any non-empty text enables Next, including text made only of spaces.
			enableNextButton(_panel.textName.getText() != null
					&& _panel.textName.getText().length() > 0);
		}

		public void releaseResources() {
			_panel.releaseResources();
			_panel = null;

			super.releaseResources();
		}
	}

	class PubWizBOPage2 extends ASEBaseWizardPage2 implements ActionListener {

		PubWizGODBItemPage	_panel;

		public PubWizBOPage2(PublicationWizard wiz) {
			super(wiz, new PubWizGODBItemPage(), ASEUtils
					.getString("MSG_ADD_PUB_WIZ_PUBLISH"));

			_panel = (PubWizGODBItemPage) getJPanel();
		}

		public void init() {
			_panel.radioAll.addActionListener(this);
			_panel.radioSelect.addActionListener(this);
			_panel.cbTables.addActionListener(this);
			_panel.cbProc.addActionListener(this);
		}

		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == _panel.radioAll) {
				_panel.cbTables.setEnabled(true);
				_panel.cbProc.setEnabled(true);
			} else if (event.getSource() == _panel.radioSelect) {
				// Leaving "all" clears both checkboxes, so no hidden "all" flag carries over into
				// onWizardNext.
				_panel.cbTables.setSelected(false);
				_panel.cbTables.setEnabled(false);
				_panel.cbProc.setSelected(false);
				_panel.cbProc.setEnabled(false);
			}

			enableComponents();
		}

		public int onWizardNext() {
			// Both flags are cleared first, so picking "select" after going back removes an
			// earlier "all" choice.
			getMySO().setAllTables(false);
			getMySO().setAllProcedures(false);

			if (_panel.radioAll.isSelected()) {
				if (_panel.cbTables.isSelected()) {
					getMySO().setAllTables(true);
				}

				if (_panel.cbProc.isSelected()) {
					getMySO().setAllProcedures(true);
				}
			}

			return super.onWizardNext();
		}

		public String getSummaryInfo() {
			String strSummaryInfo = ASEUtils.getString("SUM_PUB_SELECTED_ART");
			if (_panel.radioAll.isSelected()) {

				if (_panel.cbTables.isSelected()) {
					strSummaryInfo += ASEUtils.getString("SUM_PUB_ALL_TABLES");
				}
				if (_panel.cbProc.isSelected()) {
					strSummaryInfo += ASEUtils.getString("SUM_PUB_ALL_SP");
				}
			}

			return strSummaryInfo;
		}

		public void enableComponents() {
			if (_panel.radioAll.isSelected()) {
				// Under "all", Next needs at least one kind ticked. Otherwise there would be
				// nothing to publish.
				enableNextButton(_panel.cbTables.isSelected()
						|| _panel.cbProc.isSelected());
			} else if (_panel.radioSelect.isSelected()) {
				enableNextButton(true);
			} else {
				Debug.wassert(false, this,
						"Radio Buttons are not set correctly");
			}
		}

		public void releaseResources() {
			_panel.radioAll.removeActionListener(this);
			_panel.radioSelect.removeActionListener(this);
			_panel.cbTables.removeActionListener(this);
			_panel.cbProc.removeActionListener(this);
			_panel.releaseResources();

			_panel = null;

			super.releaseResources();
		}
	}

	class PubWizBOPage3 extends ASEBaseWizardPage2 implements ActionListener,
			ListSelectionListener {

		PubWizGOSelectPage	_panel;

		// item management components
		private JTable				_jtItems;

		private JLabelTableModel	_jItemModel;

		private PubItemTable		_itemTable	= null;

		// field management components
		private JTable				_jtFields;

		private JLabelTableModel	_jFieldModel;

		private PubFieldTable		_fieldTable	= null;

		// the panel's instructions label
		private String				_newArtInstructions;

		public PubWizBOPage3(PublicationWizard wiz) {
			super(wiz, new PubWizGOSelectPage(), ASEUtils
					.getString("MSG_ADD_PUB_WIZ_SELECT"));

			_panel = (PubWizGOSelectPage) getJPanel();
		}

		public void init() {
			_panel.btnClearAll.addActionListener(this);
			_panel.btnSelectAll.addActionListener(this);

			// The original instructions are kept so they can be restored when a new article's
			// fields are shown.
			_newArtInstructions = _panel.labelDesc.getText();
		}

		/**
		 * Prepare the page if visible, as specified by the return code.
		 * If the page isn't to be shown, cause the wizard to skip
		 * over it.
		 */
		public boolean showPage() {
			// Returning false makes the wizard skip this page when everything of a kind is
			// published.
			if (getMySO().isAllTables() || getMySO().isAllProcedures()) {
				return false;
			} else {
				// The tables are built only on the first visit, so selections survive going back
				// and forth between pages.
				if (_itemTable == null) {
					InitItemTable();
				}

				if (_fieldTable == null) {
					InitFieldTable();
				}

				SetWizardButtons();
			}

			return true;
		}

		/**
		 * button click
		 */
		public void actionPerformed(ActionEvent event) {
			if (event.getSource() == _panel.btnClearAll
					|| event.getSource() == _panel.btnSelectAll) {
				setAllFields(event.getSource() == _panel.btnSelectAll);
				checkItemSelection();
				SetWizardButtons();
			}
		}

		/**
		 * item selection in the item table
		 */
		public void valueChanged(ListSelectionEvent e) {
			// Only settled selections are handled. A row of -1 means nothing is selected and the
			// shown fields are kept.
			if (e.getValueIsAdjusting() == false) {
				int row = _jtItems.getSelectedRow();
				if (row >= 0) {
					loadFields(row);
				}
			}
		}

		// Checks that every selected table has at least one field
		// selected before the user may advance to the next page.
		public int onWizardNext() {
			// Only selected tables must have at least one field selected; procedures pass
			// unchecked. A table whose fields were never loaded is loaded here, which can query
			// the database.
			try {
				for (int index = 0; index < _itemTable.size(); index++) {
					if (_itemTable.isSelected(index)
							&& _itemTable.isTable(index)) {

						boolean anyFieldsSelected = false;

						PubFieldTable fieldTable = _itemTable
								.getFieldTable(index);
						if (fieldTable != null) {
							anyFieldsSelected = fieldTable.anyFieldsSelected();
						}

						if (!anyFieldsSelected) {
							String message = ASEUtils
									.getString("ERR_NO_FIELDS_SELECT");
							ASEMessageText mt = new ASEMessageText(message,
									_itemTable.getOwner(index), _itemTable
											.getName(index));
							Support.showError(getConnection(), getClass(),
									getJDialog(), mt.toString());
							// Returning -1 keeps the wizard on this page.
							return -1;
						}
					}
				}
			} catch (Exception e) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), ASEMessageText.toString(e), e);
				return -1;
			}

			return super.onWizardNext();
		}

		public String getSummaryInfo() {

			String itemsInfo = "";

			// When everything of a kind is published, no item list is added to the summary.
			if (getMySO().isAllTables() || getMySO().isAllProcedures()) {
			} else {
				for (int i = 0; i < _itemTable.size(); i++) {
					if (_itemTable.isSelected(i)) {
						// One tab-indented line per selected item, in the form owner.name.
						String strTmp = "\t" + _itemTable.getOwner(i) + "."
								+ _itemTable.getName(i) + "\n";
						itemsInfo += strTmp;
					}
				}
			}
			return itemsInfo;
		}

		/**
		 * update the wizard buttons, as a function of selection in
		 * this page.
		 */
		private void SetWizardButtons() {
			// Next is always enabled here; the field check happens in onWizardNext instead.
			enableNextButton(true);
		}

		/**
		 * Returns the item table.
		 */
		public PubItemTable getItemTable() {
			return _itemTable;
		}

		/**
		 * Initialize all components in the Item selection table.
		 */
		private void InitItemTable() {
			// set column headers
			Vector colData = new Vector();
			colData.addElement(" ");
			colData.addElement(ASEUtils.getString("DISP_ITEM_HDR"));
			colData.addElement(ASEUtils.getString("DISP_OWNER_HDR"));

			try {
				_itemTable = new PubItemTable();
			} catch (SQLException e) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), ASEMessageText.toString(e), e);
				return;
			}
			// The table is set up only when the items were read.
			{
				_jItemModel = new JLabelTableModel(colData, _itemTable
						.getTable());
				_jtItems = new ASETable(_jItemModel);

				_panel.scrollItems.getViewport().setView(_jtItems);

				// set up item table characteristics
				_jtItems.setBackground(SystemColor.window);
				_jtItems.setForeground(SystemColor.windowText);
				_jtItems.getTableHeader().setReorderingAllowed(false);
				// Only one item is selected at a time, because the field pane shows the fields of
				// a single item.
				_jtItems.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

				_jtItems.setDefaultRenderer(new JLabel().getClass(),
						new MyCellRenderer());

				TableColumnModel tcm = _jtItems.getColumnModel();
				Rectangle r = new Rectangle();

				_panel.scrollItems.getBounds(r);

				// set column widths
				int percent = (int) (r.width * 0.1);
				tcm.getColumn(0).setWidth(percent);
				tcm.getColumn(0).setPreferredWidth(percent);

				percent = (int) (r.width * .55);
				tcm.getColumn(1).setWidth(percent);
				tcm.getColumn(1).setPreferredWidth(percent);

				percent = (int) (r.width * .35);
				tcm.getColumn(2).setWidth(percent);
				tcm.getColumn(2).setPreferredWidth(percent);

				addItemTableKeyboardActions();
				addItemTableMouseActions();

				_jtItems.getSelectionModel().addListSelectionListener(this);
			}
		}

		/**
		 * Key Binding to check table item selection
		 */
		private void addItemTableKeyboardActions() {
			ActionListener actionListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int row = _jtItems.getSelectedRow();
					if (row >= 0) {

						// The toggle affects only the focused row's checkbox column. For a new
						// article every field follows the item's new state. For an existing
						// article the fields keep their current selection.
						_itemTable.setSelection(!_itemTable.isSelected(row),
								row);
						_jItemModel.fireTableCellUpdated(row, 0);

						// for a new article, alter all field selections
						if (!_itemTable.articleExists(row)) {
							// This acts on _fieldTable, which loadFields set for this row when the
							// row was selected.
							setAllFields(_itemTable.isSelected(row));
						}

						// Enable the Next button
						SetWizardButtons();
					}
				}
			};

			_jtItems.registerKeyboardAction(actionListener, KeyStroke
					.getKeyStroke(KeyEvent.VK_ENTER, 0),
					JTable.WHEN_FOCUSED);

			_jtItems.registerKeyboardAction(actionListener, KeyStroke
					.getKeyStroke(KeyEvent.VK_SPACE, 0),
					JTable.WHEN_FOCUSED);
		}

		/**
		 * Mouse Binding to check table item selection
		 */
		private void addItemTableMouseActions() {
			MouseAdapter mouseAdapter = new MouseAdapter() {
				public void mouseReleased(MouseEvent event) {
					int col = _jtItems.columnAtPoint(event.getPoint());
					int row = _jtItems.rowAtPoint(event.getPoint());

					// Only deal with this one, first column changes
					if (col == 0) {
						_itemTable.setSelection(!_itemTable.isSelected(row),
								row);

						_jItemModel.fireTableCellUpdated(row, 0);

						// for a new article, alter all field selections
						if (!_itemTable.articleExists(row)) {
							setAllFields(_itemTable.isSelected(row));
						}

						// Enable the Next button
						SetWizardButtons();
					}
				}
			};
			_jtItems.addMouseListener(mouseAdapter);
		}

		/**
		 * check all fields to determine if table selection is needed
		 */
		private void checkItemSelection() {
			// set table
			int row = _jtItems.getSelectedRow();
			if (row >= 0) {
				// Selecting any field also selects the item. Clearing every field deselects a
				// table but leaves a procedure selected.
				if (_fieldTable.anyFieldsSelected()) {
					_itemTable.setSelection(true, row);
				} else if (_itemTable.isTable(row)) {
					_itemTable.setSelection(false, row);
				}

				_jItemModel.fireTableCellUpdated(row, 0);
			}
		}

		/**
		 * Initialize all components in the Fields selection table.
		 */
		private void InitFieldTable() {
			// set column headers
			Vector fieldHeader = new Vector();
			fieldHeader.addElement(" ");
			fieldHeader.addElement(ASEUtils.getString("DISP_FIELD_HDR"));
			fieldHeader.addElement(ASEUtils.getString("DISP_DATATYPE_HDR"));

			Vector emptyTable = new Vector();
			_jFieldModel = new JLabelTableModel(fieldHeader, emptyTable);

			_jtFields = new ASETable(_jFieldModel);
			_jtFields.setDefaultRenderer(new JLabel().getClass(),
					new MyCellRenderer());

			_panel.scrollFields.getViewport().setView(_jtFields);

			// set up the field table characteristics
			_jtFields.setBackground(SystemColor.window);
			_jtFields.setForeground(SystemColor.windowText);
			_jtFields.getTableHeader().setReorderingAllowed(false);
			_jtFields
					.setSelectionMode(DefaultListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			TableColumnModel tcm = _jtFields.getColumnModel();

			Rectangle r = new Rectangle();
			_panel.scrollFields.getBounds(r);

			// set column widths
			int percent = (int) (r.width * 0.10);
			tcm.getColumn(0).setWidth(percent);
			tcm.getColumn(0).setPreferredWidth(percent);

			percent = (int) (r.width * .45);
			tcm.getColumn(1).setWidth(percent);
			tcm.getColumn(1).setPreferredWidth(percent);
			tcm.getColumn(2).setWidth(percent);
			tcm.getColumn(2).setPreferredWidth(percent);

			addFieldTableKeyboardActions();
			addFieldTableMouseActions();
		}

		/**
		 * Key Binding to check field part of Item selection
		 */
		private void addFieldTableKeyboardActions() {
			ActionListener actionListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					int row = _jtItems.getSelectedRow();

					// field selections may only change for a new article
					if (!_itemTable.articleExists(row)) {

						int[] rows = _jtFields.getSelectedRows();

						// Every highlighted field row is toggled, so a multi-row selection flips
						// each row's state on its own.
						for (int i = 0; i < rows.length; i++) {
							_fieldTable.setSelection(!_fieldTable
									.isSelected(rows[i]), rows[i]);

							_jFieldModel.fireTableCellUpdated(rows[i], 0);
						}
						checkItemSelection();
						SetWizardButtons();
					}
				}
			};

			_jtFields.registerKeyboardAction(actionListener, KeyStroke
					.getKeyStroke(KeyEvent.VK_ENTER, 0),
					JTable.WHEN_FOCUSED);

			_jtFields.registerKeyboardAction(actionListener, KeyStroke
					.getKeyStroke(KeyEvent.VK_SPACE, 0),
					JTable.WHEN_FOCUSED);
		}

		/**
		 * Mouse Binding to check field part of Item selection
		 */
		private void addFieldTableMouseActions() {
			MouseAdapter mouseAdapter = new MouseAdapter() {
				public void mouseReleased(MouseEvent event) {
					int row = _jtItems.getSelectedRow();

					// field selections may only change for a new article
					if (!_itemTable.articleExists(row)) {

						int col = _jtFields.columnAtPoint(event.getPoint());
						row = _jtFields.rowAtPoint(event.getPoint());

						// Only deal with this one, first column changes
						if (col == 0) {
							// Clicks with a modifier key only change which rows are highlighted,
							// without toggling a field. The item selection is still rechecked.
							if (event.isShiftDown() != true
									&& event.isControlDown() != true
									&& event.isMetaDown() != true
									&& event.isAltDown() != true) {
								_fieldTable.setSelection(!_fieldTable
										.isSelected(row), row);

								_jFieldModel.fireTableCellUpdated(row, 0);
							}
							checkItemSelection();
							SetWizardButtons();
						}
					}
				}
			};
			_jtFields.addMouseListener(mouseAdapter);
		}

		/**
		 * load fields for the selected item in _jtItems
		 * 
		 * @param item
		 *        selected table number (row number of table).
		 */
		private void loadFields(int item) {
			Debug.wassert(item >= 0, this, "Invalid item table row number");

			try {
				_fieldTable = _itemTable.getFieldTable(item);
				_jFieldModel.setData(_fieldTable.getTable());

				// The fields of an existing article are shown read-only. The Select All and Clear
				// All buttons and the instructions are switched to match.
				if (_itemTable.articleExists(item)) {
					_jtFields.setRowSelectionAllowed(false);
					_jtFields.setForeground(SystemColor.textInactiveText);
					_panel.btnClearAll.setEnabled(false);
					_panel.btnSelectAll.setEnabled(false);
					_panel.labelDesc
							.setText(ASEUtils
									.getString("LABEL_ART_READONLY_FIELDS"));
				} else {
					_jtFields.setRowSelectionAllowed(true);
					_jtFields.setForeground(SystemColor.windowText);
					_panel.btnClearAll.setEnabled(true);
					_panel.btnSelectAll.setEnabled(true);
					_panel.labelDesc.setText(_newArtInstructions);
				}

				_jtFields.updateUI();
			} catch (SQLException e) {
				Support.showDetailsError(getConnection(), getClass(),
						getJDialog(), ASEMessageText.toString(e), e);
			}
		}

		/**
		 * Select all fields for the current table.
		 * 
		 * @param bAll
		 *        True to select all fields.
		 */
		private void setAllFields(boolean bAll) {
			// This uses the row count of the displayed model, so it works on the field table now
			// shown.
			for (int i = 0; i < _jFieldModel.getRowCount(); i++) {
				_fieldTable.setSelection(bAll, i);
			}

			_jtFields.repaint();
		}

		public void releaseResources() {
			_panel.btnClearAll.removeActionListener(this);
			_panel.btnSelectAll.removeActionListener(this);

			// The selection listener is removed before the table reference is dropped.
			_jtItems.getSelectionModel().removeListSelectionListener(this);

			_jtItems = null;
			_jItemModel = null;
			_itemTable = null;
			_jtFields = null;
			_jFieldModel = null;
			_fieldTable = null;

			_panel.releaseResources();
			_panel = null;

			super.releaseResources();
		}
	}

	class PubWizBOPage4 extends SummaryWizBOPage {

		public PubWizBOPage4(PublicationWizard wiz) {
			super(wiz, ASEImages.getDatabaseWizardImage());
		}

		public void enableComponents() {
			// The summary text is rebuilt from every page each time this page updates.
			setSummaryInfo(setSummaryPageInfo());
		}
	}

	/*
	 * Container for a list of table/procedure in the same database.
	 */
	class PubItemTable {

		protected Vector				_table;

		protected static final int		SELECTION_COL			= 0;

		protected static final int		NAME_COL				= 1;

		protected static final int		OWNER_COL				= 2;

		protected static final int		TYPE_COL				= 3;

		protected static final int		ARTICLE_EXISTS_COL		= 4;

		protected static final int		FIELDS_COL				= 5;

		/**
		 * Loads the tables and procedures of the publication's database.
		 */
		public PubItemTable() throws SQLException {
			getItems();
		}

		/**
		 * Returns the table object.
		 */
		public Vector getTable() {
			return _table;
		}

		/**
		 * Returns the number of items in the table.
		 */
		public int size() {
			int size = 0;

			// A missing list counts as empty. The accessors below likewise return false, null or 0
			// instead of failing.
			if (_table != null) {
				size = _table.size();
			}

			return size;
		}

		/**
		 * Sets the item selection state.
		 * 
		 * @param isSelected
		 *        True if selected.
		 * @param row
		 *        Row number.
		 */
		public void setSelection(boolean isSelected, int row)
				throws ArrayIndexOutOfBoundsException {
			if (_table != null) {
				Vector item_row = (Vector) _table.elementAt(row);

				Debug
						.wassert(item_row != null
								&& item_row.size() > SELECTION_COL, this,
								"Null or corrupt vector in item table");

				item_row.setElementAt(new Boolean(isSelected), SELECTION_COL);
			}
		}

		/**
		 * Returns the item selection state.
		 * 
		 * @param row
		 *        Row number.
		 */
		public boolean isSelected(int row)
				throws ArrayIndexOutOfBoundsException {
			boolean isSelected = false;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug
						.wassert(table_row != null
								&& table_row.size() > SELECTION_COL, this,
								"Null or corrupt vector in item table");

				isSelected = ((Boolean) table_row.elementAt(SELECTION_COL))
						.booleanValue();
			}

			return isSelected;
		}

		/**
		 * Returns the name of the specified table or procedure.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getName(int row) throws ArrayIndexOutOfBoundsException {
			String name = null;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > NAME_COL, this,
						"Null or corrupt vector in item table");

				name = ((JLabel) table_row.elementAt(NAME_COL)).getText();
			}

			return name;
		}

		/**
		 * Returns the owner of the specified table or procedure.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getOwner(int row) throws ArrayIndexOutOfBoundsException {
			String owner = null;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > OWNER_COL, this,
						"Null or corrupt vector in item table");

				owner = (String) table_row.elementAt(OWNER_COL);
			}

			return owner;
		}

		/**
		 * Returns the string represtation (table or procedure) of
		 * the type of item at the specified table row.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getType(int row) throws ArrayIndexOutOfBoundsException {
			String type = null;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > TYPE_COL, this,
						"Null or corrupt vector in item table");

				type = (String) table_row.elementAt(TYPE_COL);
			}

			return type;
		}

		/**
		 * Returns true if the speified table row corresponds to
		 * a table.
		 * 
		 * @param row
		 *        Row number.
		 */
		public boolean isTable(int row) throws ArrayIndexOutOfBoundsException {
			boolean isTable = false;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > TYPE_COL, this,
						"Null or corrupt vector in item table");

				// These strings must match the ones appended in getItems, otherwise a row is
				// neither a table nor a procedure.
				isTable = ((String) table_row.elementAt(TYPE_COL))
						.equals("table");
			}

			return isTable;
		}

		/**
		 * Returns true if the speified table row corresponds
		 * to a procedure.
		 * 
		 * @param row
		 *        Row number.
		 */
		public boolean isProcedure(int row)
				throws ArrayIndexOutOfBoundsException {
			boolean isProcedure = false;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > TYPE_COL, this,
						"Null or corrupt vector in item table");

				isProcedure = ((String) table_row.elementAt(TYPE_COL))
						.equals("procedure");
			}

			return isProcedure;
		}

		/**
		 * Returns true if the article already exists for this table
		 * and its fields have already been selected for publication.
		 * 
		 * @param row
		 *        Row number.
		 */
		public boolean articleExists(int row)
				throws ArrayIndexOutOfBoundsException {
			boolean articleExists = false;
			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > ARTICLE_EXISTS_COL, this,
						"Null or corrupt vector in item table");

				articleExists = ((Boolean) table_row
						.elementAt(ARTICLE_EXISTS_COL)).booleanValue();
			}

			return articleExists;
		}

		/**
		 * Returns a string of only the selected fields for the specified
		 * table row.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getFields(int row) throws ArrayIndexOutOfBoundsException {
			String fields = "";

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > FIELDS_COL, this,
						"Null or corrupt vector in item table");

				// This cast fails if the row's field table was never loaded, because that element
				// is still null.
				fields = ((PubFieldTable) table_row.elementAt(FIELDS_COL))
						.getFields();
			}

			return fields;
		}

		/**
		 * If a table's field entries have not been loaded, load them.
		 * Return the list of fields.
		 * 
		 * @param row
		 *        Row number.
		 */
		public PubFieldTable getFieldTable(int row) throws SQLException,
				ArrayIndexOutOfBoundsException {
			PubFieldTable fieldTable = null;

			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > FIELDS_COL, this,
						"Null or corrupt vector in item table");

				fieldTable = (PubFieldTable) table_row.elementAt(FIELDS_COL);
				// The first call for a row loads its fields and looks up an existing article,
				// which queries the database. Until then articleExists(row) reports false for that
				// row.
				if (fieldTable == null) {
					fieldTable = new PubFieldTable(getMySO().getConnection(),
							getMySO().getDatabase(), getOwner(row),
							getName(row), isTable(row));

					table_row.setElementAt(fieldTable, FIELDS_COL);
					setExistingArticle(findArticle(fieldTable, row), row);
				}
			}

			return fieldTable;
		}

		/**
		 * Returns true if any item (table or procedure) is selected
		 * for publication.
		 */
		public boolean anyItemsSelected() {
			boolean anySelected = false;
			// The loop stops at the first selected item.
			for (int i = 0; i < this.size() && !anySelected; i++) {
				anySelected = this.isSelected(i);
			}
			return anySelected;
		}

		/**
		 * Marks whether an article already exists for the specified
		 * table row.
		 * 
		 * @param row
		 *        Row number.
		 */
		private void setExistingArticle(boolean bExists, int row) {
			if (_table != null) {
				Vector table_row = (Vector) _table.elementAt(row);

				Debug.wassert(table_row != null
						&& table_row.size() > ARTICLE_EXISTS_COL, this,
						"Null or corrupt vector in item table");

				table_row
						.setElementAt(new Boolean(bExists), ARTICLE_EXISTS_COL);
			}
		}

		/**
		 * Loads the tables and procedures of the publication's
		 * connection and database.
		 */
		private void getItems() throws SQLException {

			try {
				// add tables;
				_table = RLMetaData.getTables(getMySO().getConnection(),
						getMySO().getDatabase());

				ImageIcon tableIcon = new ImageIcon(ASEImages
						.getTableSmallImage());
				for (int tabNum = 0; tabNum < _table.size(); tabNum++) {
					Vector item_row = (Vector) _table.elementAt(tabNum);
					// Each metadata row becomes: selection, name label, owner, type,
					// article-exists and field table, at indices 0 to 5. TYPE_COL and the later
					// constants only line up if each metadata row holds exactly the name followed
					// by the owner.
					item_row.insertElementAt(new Boolean(false), SELECTION_COL);

					String itemName = (String) item_row.elementAt(1);
					JLabel label = new JLabel(itemName, tableIcon,
							SwingConstants.CENTER);

					item_row.removeElementAt(1);
					item_row.insertElementAt(label, NAME_COL);
					item_row.addElement(new String("table"));
					item_row.addElement(new Boolean(false));
					// The field table is left empty here. It is filled lazily by getFieldTable,
					// which also sets the article-exists flag.
					item_row.addElement(null);
				}

				Vector procsVector = RLMetaData.getProcedures(
						getMySO().getConnection(), getMySO().getDatabase());

				ImageIcon imgIconTreeProc = new ImageIcon(ASEImages
						.getStoredProcedureSmallImage());
				for (int procNum = 0; procNum < procsVector.size(); procNum++) {
					Vector item_row = (Vector) procsVector.elementAt(procNum);
					item_row.insertElementAt(new Boolean(false), SELECTION_COL);

					String itemName = (String) item_row.elementAt(1);
					JLabel label = new JLabel(itemName, imgIconTreeProc,
							SwingConstants.CENTER);

					item_row.removeElementAt(NAME_COL);
					item_row.insertElementAt(label, NAME_COL);
					item_row.addElement(new String("procedure"));
					item_row.addElement(new Boolean(false));
					item_row.addElement(null);

					// Procedure rows are appended after all table rows, so row indices for tables
					// come first.
					_table.addElement(item_row);
				}
			} catch (SQLException se) {
				// The table is reset to an empty list before rethrowing, so size() reports 0
				// rather than a partly converted list.
				_table = new Vector();
				throw se;
			}
		}

		/**
		 * Find the Article which corresponds to the item at the given
		 * row. If found, select the fields that are already part of
		 * that article. Otherwise, no fields are selected as this is
		 * a new Article.
		 * 
		 * @param fieldTable
		 *        The field table of the item.
		 * @param index
		 *        Row number of the item.
		 * @return Return true if the article already exists.
		 */
		private boolean findArticle(PubFieldTable fieldTable, int index)
				throws SQLException {
			Debug.wassert(fieldTable != null, this,
					"Invalid PubFieldTable parameter");
			Debug.wassert(index >= 0, this, "Invalid item table row index");

			boolean articleExists = false;

			// An item with no fields is never looked up, so it always counts as a new article.
			if (fieldTable.size() > 0) {
				Enumeration enumTestArticles = ArticleSO.getPrimaryArticles(
						getMySO().getConnection(), getMySO().getDDB(),
						getMySO().getServer(), getMySO().getDatabase(),
						getOwner(index), getName(index));

				if (enumTestArticles != null
						&& enumTestArticles.hasMoreElements()) {
					// found one - get its fields.
					articleExists = true;

					Vector fieldsVector = ArticleSO.getFields(getMySO()
							.getConnection(), getMySO().getDDB(), getMySO()
							.getServer(), getMySO().getDatabase(),
							getOwner(index), getName(index));

					if (fieldsVector == null) {
						fieldsVector = new Vector();
					}

					// select all fields in the _fieldTable for this Article
					// that are also in this Article.
					for (int i = 0; i < fieldTable.size(); i++) {
						String source = fieldTable.getName(i);

						boolean doselect = false;
						for (int j = 0; j < fieldsVector.size() && !doselect; j++) {
							String target = (String) ((Vector) fieldsVector
									.elementAt(j)).elementAt(0);

							// Fields are matched by name against the first value of each article
							// field row. Fields that are not in the article are cleared, not left
							// as they were.
							if (source.equals(target)) {
								doselect = true;
							}
						}

						fieldTable.setSelection(doselect, i);
					}
				}
			}

			return articleExists;
		}
	}

	/*
	 * Container for a list of fields associated with a
	 * specified table/procedure.
	 */
	class PubFieldTable {

		protected Vector			_table;

		protected static final int	SELECTION_COL	= 0;

		protected static final int	NAME_COL		= 1;

		protected static final int	DATATYPE_COL	= 2;

		protected static final int	COLID_COL		= 3;

		/**
		 * Loads the fields associated with the specified item.
		 * 
		 * @param dbName
		 *        Name of database.
		 * @param ownerName
		 *        Owner for this item.
		 * @param itemName
		 *        Name for this item.
		 */
		public PubFieldTable(ASConnection conn, String dbName,
				String ownerName, String itemName, boolean isTable) {
			// check for invalid parameters
			Debug.wassert(conn != null, this, "Null connection parameter");
			Debug.wassert(dbName != null && dbName.length() > 0, this,
					"Null or empty database parameter");
			Debug.wassert(ownerName != null && ownerName.length() > 0, this,
					"Null or empty owner parameter");
			Debug.wassert(itemName != null && itemName.length() > 0, this,
					"Null or empty item parameter");

			getFields(conn, dbName, ownerName, itemName, isTable);
		}

		/**
		 * Returns the table object.
		 */
		public Vector getTable() {
			return _table;
		}

		/**
		 * Returns the number of fields in the table.
		 */
		public int size() {
			int size = 0;

			if (_table != null) {
				size = _table.size();
			}

			return size;
		}

		/**
		 * Sets the field selection state.
		 * 
		 * @param isSelected
		 *        True if selected.
		 * @param row
		 *        Row number.
		 */
		public void setSelection(boolean isSelected, int row)
				throws ArrayIndexOutOfBoundsException {
			if (_table != null) {
				Vector field_row = (Vector) _table.elementAt(row);

				Debug.wassert(field_row != null
						&& field_row.size() > SELECTION_COL, this,
						"Null or corrupt vector in field table");

				field_row.setElementAt(new Boolean(isSelected), SELECTION_COL);
			}
		}

		/**
		 * Returns the field selection state.
		 * 
		 * @param row
		 *        Row number.
		 */
		public boolean isSelected(int row)
				throws ArrayIndexOutOfBoundsException {
			boolean isSelected = false;

			if (_table != null) {
				Vector field_row = (Vector) _table.elementAt(row);

				Debug.wassert(field_row != null
						&& field_row.size() > SELECTION_COL, this,
						"Null or corrupt vector in field table");

				isSelected = ((Boolean) field_row.elementAt(SELECTION_COL))
						.booleanValue();
			}

			return isSelected;
		}

		/**
		 * Returns the name of the specified field.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getName(int row) throws ArrayIndexOutOfBoundsException {
			String name = null;

			if (_table != null) {
				Vector field_row = (Vector) _table.elementAt(row);

				Debug.wassert(field_row != null
						&& field_row.size() > NAME_COL, this,
						"Null or corrupt vector in field table");

				JLabel label = (JLabel) field_row.elementAt(NAME_COL);

				if (label != null) {
					name = label.getText();
				}
			}

			return name;
		}

		/**
		 * Returns the data type of the specified field.
		 * 
		 * @param row
		 *        Row number.
		 */
		public String getDatatype(int row)
				throws ArrayIndexOutOfBoundsException {
			String datatype = null;

			if (_table != null) {
				Vector field_row = (Vector) _table.elementAt(row);

				Debug.wassert(field_row != null
						&& field_row.size() > DATATYPE_COL, this,
						"Null or corrupt vector in field table");

				datatype = (String) field_row.elementAt(DATATYPE_COL);
			}

			return datatype;
		}

		/**
		 * Returns the column ID of the specified field.
		 * 
		 * @param row
		 *        Row number.
		 */
		public int getColumnID(int row) throws ArrayIndexOutOfBoundsException {
			int colid = 0;

			if (_table != null) {
				Vector field_row = (Vector) _table.elementAt(row);

				Debug.wassert(field_row != null
						&& field_row.size() > COLID_COL, this,
						"Null or corrupt vector in field table");

				colid = ((Integer) field_row.elementAt(COLID_COL)).intValue();
			}

			return colid;
		}

		/**
		 * Returns true if any field is selected for publication.
		 */
		public boolean anyFieldsSelected() {
			boolean anySelected = false;
			// The loop stops at the first selected field.
			for (int i = 0; i < this.size() && !anySelected; i++) {
				anySelected = this.isSelected(i);
			}
			return anySelected;
		}

		/**
		 * Returns the column IDs of the selected fields as a comma
		 * separated list, with consecutive IDs written as ranges.
		 */
		public String getFields() {
			// Encodes the column IDs of the selected fields in row order, joining runs of
			// consecutive IDs into ranges. For selected IDs 1, 2, 3, 5 and 7 this gives "1-3,5,7".
			// With nothing selected it gives "". A run only grows when the next selected ID is
			// exactly one more than the last, so rows with IDs out of order break a run into
			// pieces.
			String fields = "";

			// The start value sits above the end value, so the first selected field appends
			// nothing when it opens a run. The checks below only append when start <= end.
			int startCol = -1;
			int endCol = -2;
			for (int i = 0; i < this.size(); i++) {
				if (this.isSelected(i)) {
					int colID = this.getColumnID(i);

					if (colID == endCol + 1) {
						// extend the current range
						endCol = colID;
					} else {
						// append the last chunk
						if (startCol == endCol) {
							// single field
							fields += String.valueOf(startCol) + ",";
						} else if (startCol < endCol) {
							// range of field
							fields += String.valueOf(startCol) + "-"
									+ String.valueOf(endCol) + ",";
						}
						startCol = colID;
						endCol = colID;
					}
				}
			}

			// the last entry that was checked should
			// be added to the list.
			if (startCol == endCol) {
				// single field
				fields += String.valueOf(startCol);
			} else if (startCol < endCol) {
				// range of field
				fields += String.valueOf(startCol) + "-" + String.valueOf(endCol);
			}

			return fields;
		}

		/**
		 * Fill in all data for the list of fields for the specified item.
		 */
		private void getFields(ASConnection connection, String dbName,
				String owner, String item, boolean isTable) {
			// validate parameters
			Debug.wassert(owner != null && owner.length() > 0, this,
					"Null or empty item owner parameter");
			Debug.wassert(item != null && item.length() > 0, this,
					"Null or empty item name parameter");

			try {
				// find and add field names
				_table = RLMetaData.getFieldData(connection, dbName, owner,
						item);
				// This runs before the selection Boolean is inserted, so the name is still at
				// NAME_COL - 1. Reversing the two steps would make addKeyIcon read the wrong
				// element.
				addKeyIcon(connection, dbName, owner, item, isTable);

				// add selection entry to each row
				for (int i = 0; i < _table.size(); i++) {
					((Vector) _table.elementAt(i)).insertElementAt(
							new Boolean(false), 0);
				}
			} catch (SQLException se) {
				// A metadata failure is swallowed here and leaves an empty field list. The item
				// then shows no fields, and a selected table fails the check in onWizardNext.
				_table = new Vector();
			}
		}

		/**
		 * Replaces each field name with a label that shows a key icon
		 * for key fields.
		 */
		private void addKeyIcon(ASConnection connection, String dbName,
				String owner, String item, boolean isTable) throws SQLException {

			// set the key icon
			ImageIcon keyIcon = new ImageIcon(ASEImages
					.getPrimaryKeySmallImage());

			// set the empty icon (used so keys and columns names line up)
			ImageIcon emptyIcon = new ImageIcon(RLImages.getEmptySmallImage());

			// get key field info for this table if necessary
			Vector keyTable = new Vector();
			// Only tables are checked for keys. For procedures the key list stays empty, so every
			// field gets the blank icon.
			if (isTable) {
				keyTable = RLMetaData.getKeyFields(connection, dbName, owner,
						item);
			}

			for (int row = 0; row < _table.size(); row++) {
				Vector field_row = (Vector) _table.elementAt(row);
				// The Boolean selection column is not yet inserted, so the name sits one position
				// left of NAME_COL. The final layout is selection, name label, then DATATYPE_COL
				// and COLID_COL from the metadata row.
				String fieldname = (String) field_row.elementAt(NAME_COL - 1);

				boolean hasKey = false;
				for (int key = 0; key < keyTable.size() && !hasKey; key++) {
					if (fieldname.equals(keyTable.elementAt(key))) {
						hasKey = true;
					}
				}

				JLabel label = null;
				if (hasKey) {
					label = new JLabel(fieldname, keyIcon, SwingConstants.CENTER);
				} else {
					label = new JLabel(fieldname, emptyIcon,
							SwingConstants.CENTER);
				}

				field_row.removeElementAt(NAME_COL - 1);
				// replace it with the label
				field_row.insertElementAt(label, NAME_COL - 1);
			}
		}
	}
}
