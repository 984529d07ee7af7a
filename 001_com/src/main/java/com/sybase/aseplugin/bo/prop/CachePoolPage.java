/*
 * Buffer pool page of the cache properties dialog, listing each pool's buffer size, size in MB and
 * wash size and letting the user add, remove or resize pools. init loads the rows and snapshots
 * them in _beforeset. The button handlers edit both the table and the cache object's memory, usage
 * and wash-size maps, and queue resizes in _changePoolVector. deploy compares the table with the
 * snapshot, pushes the differences through the cache object, then reloads; init must run first
 * because it creates the table and model the handlers read.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.CachePropGOPage3;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

class CachePoolPage extends ASEBasePropertiesPage2 implements ActionListener {
	private JLabelTableModel _tableModel;
	private JTable _table;
	private CacheSO _cacheSO;
	private CachePropGOPage3 _go;
	/**
	 * _beforeset holds the rows as loaded or last deployed, _afterset the table rows at deploy
	 * time; in both, element 0 of a row is the buffer size used as the key.
	 */
	Vector _beforeset = new Vector();
	Vector _afterset = new Vector();
	/**
	 * Each entry is [new size, buffer size, affected pool name] as Strings, the argument order
	 * deploy passes to addPoolSize; it is emptied after each deploy.
	 */
	Vector _changePoolVector = new Vector();
	private CacheProperties _parent;

	public CachePoolPage(CacheProperties parent) {
		super(parent, new CachePropGOPage3(), MessageText
				.getString("MSG_BUFFER_POOL"));
		_cacheSO = (CacheSO) getSO();
		_go = (CachePropGOPage3) getJPanel();
		_parent = parent;
		_changePoolVector = new Vector();

		// actionPerformed tells the three buttons apart by event source.
		_go.addButton.addActionListener(this);
		_go.removeButton.addActionListener(this);
		_go.changeButton.addActionListener(this);
	}

	public String getHelpID() {
		return "HELP_CACHE_PROP_BUFFER_POOL_1252";
	}

	public void init() throws java.sql.SQLException {

		Vector cols = new Vector();
		cols.addElement(MessageText.getString("MSG_POOL_SIZE"));
		cols.addElement(MessageText.getString("MSG_SIZE") + " (" + MessageText.getString("MSG_MB") + ")");
		cols.addElement(MessageText.getString("MSG_WASH_SIZE"));

		_cacheSO.initUsedSizeHashtable();
		Vector rows = _cacheSO.bufferPoolInit();
		_tableModel = new JLabelTableModel(cols, rows);
		_table = new JTable(_tableModel);
		_table.setDefaultRenderer(new JLabel().getClass(),
				new MyCellRenderer());
		_go.bufferPoolScrollPane.getViewport().setView(_table);
		_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_table.tableChanged(new TableModelEvent(_tableModel));

		// Dividing by 1024 puts the page size in the unit of column 0, e.g. 4096 gives 4, so
		// selectAction can spot that pool's row.
		final int pageSizeKB = _cacheSO.getConnection().getPageSize() / 1024;

		TableSelectionListener _tableListener2 = new TableSelectionListener() {

			public void deSelectAction() {

				if (_tableModel.getRowCount() == 0) {
					_go.addButton.setEnabled(false);
				} else {
					_go.addButton.setEnabled(true);
				}

			}

			public void selectAction() {
				// Column 0 must parse as an int, or this throws NumberFormatException.
				int selectedRow = _table.getSelectedRow();
				// the pool matching the server page size cannot be removed
				if (Integer
						.parseInt((String) _tableModel.getRow(selectedRow)
								.elementAt(0)) == pageSizeKB) {
					_go.removeButton.setEnabled(false);
				} else {
					_go.removeButton.setEnabled(true);
				}

				if (_tableModel.getRowCount() > 1) {
					_go.changeButton.setEnabled(true);
				} else {
					_go.changeButton.setEnabled(false);
				}

			}

		};
		ListSelectionModel rowSM = _table.getSelectionModel();
		rowSM.addListSelectionListener(_tableListener2);

		if (_tableModel.getRowCount() == 4) {
			_go.addButton.setEnabled(false);
		} else {
			_go.addButton.setEnabled(true);
		}

		_go.removeButton.setEnabled(false);
		_go.changeButton.setEnabled(false);
		int i;
		// Rows are cloned so the snapshot keeps its loaded values even if the model's row Vectors
		// are edited in place later.
		for (i = 0; i < _tableModel.getData().size(); i++) {
			Vector myVector = ((Vector) _tableModel
					.getRow(i).clone());
			_beforeset.addElement(myVector);
		}
	}

	/**
	 * Queues a resize only when the size moved: prevSize 2048.0 and currentSize 4096.0 queue
	 * ["4096.0", bufferSize, poolName], equal sizes queue nothing; the change handler passes both
	 * in the unit getMBToKB returns.
	 */
	public void setChangePoolVector(String poolName, String bufferSize,
			double prevSize, double currentSize) {

		if (currentSize - prevSize != 0) {
			Vector vec = new Vector();
			vec.addElement(String.valueOf(currentSize));
			vec.addElement(bufferSize);
			vec.addElement(poolName);
			_changePoolVector.addElement(vec);
		}
	}

	/**
	 * Every path except the early null-buffer return ends by disabling change and remove and
	 * clearing the selection, so a new selection is needed before the next remove or change.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == _go.addButton) {
			AddChangeMemoryPoolDialog addPoolDlg = AddChangeMemoryPoolDialog
					.showDialog(Support.createDialogSupport(_parent
							.getJDialog()), _cacheSO, true, null);
			// DLG_OK is the only close state that alters anything.
			if (addPoolDlg.getCloseState() == AddChangeMemoryPoolDialog.DLG_OK) {
				enableApplyButton(true);
				String amountinPool = addPoolDlg.getAmountinPool();
				String amountwashsize = addPoolDlg.getAmountWashSize();
				String bufferSize = addPoolDlg.getBufferSize();
				String remainingSpace = addPoolDlg.getRemainingSpace();
				// affectedPoolName names an existing pool whose size is reset to the dialog's
				// remaining space, in MB in column 1 and unconverted in the memory map.
				String poolChange = addPoolDlg.affectedPoolName();
				// This return comes after apply was enabled and skips the button reset at the end.
				if (bufferSize == null)
					return;
				for (int i = 0; i < _tableModel.getRowCount(); i++) {
					Vector v2 = _tableModel.getRow(i);
					String poolID = (String) v2.elementAt(0);
					if (poolID.equals(poolChange)) {
						_tableModel.setValueAt(_cacheSO
								.getKBToMB(new Double(remainingSpace)), i, 1);
						_cacheSO.putMemorySizeValue(
								new Integer(poolChange), new Double(
										remainingSpace));
					}
				}
				// The fourth element, the affected pool name, is what deploy passes as poolName
				// when this size is not in _beforeset.
				Vector rowItem = new Vector();
				rowItem.addElement(bufferSize);
				rowItem
						.addElement(_cacheSO.getKBToMB(new Double(amountinPool)));
				rowItem.addElement(amountwashsize);
				rowItem.addElement(poolChange);
				_cacheSO.putMemorySizeValue(new Integer(bufferSize),
						new Double(amountinPool));
				_cacheSO.putUsedSizeValue(new Integer(bufferSize),
						new Boolean(true));
				_cacheSO.putWashSizeValue(new Integer(bufferSize), amountwashsize);

				_tableModel.addRow(rowItem);
				_table.tableChanged(new TableModelEvent(_tableModel));
			}
		} else if (e.getSource() == _go.removeButton) {
			// Selection is single, so this loop runs at most once and removing the row shifts no
			// later index.
			int[] selectedRow = _table.getSelectedRows();

			for (int i = 0; i < selectedRow.length; i++) {
				String bufferSize = (String) _tableModel.getValueAt(
						selectedRow[i], 0);

				_cacheSO.putUsedSizeValue(new Integer(bufferSize),
						new Boolean(false));
				// The removed pool's MB size goes to row 0: removing a 10 MB pool while row 0
				// shows 50 MB sets row 0 to "60.0", stored in the map after getMBToKB.
				double currentDefault = new Double((String) _tableModel
						.getValueAt(selectedRow[i], 1))
						.doubleValue()
						+ new Double((String) _tableModel.getValueAt(0, 1))
								.doubleValue();
				int defaultPool = Integer.parseInt((String) _tableModel
						.getValueAt(0, 0));

				_tableModel.setValueAt(String.valueOf(currentDefault), 0, 1);
				_cacheSO.putMemorySizeValue(new Integer(defaultPool),
						new Double(_cacheSO.getMBToKB(new Double(currentDefault)
								.doubleValue())));

				_cacheSO.putWashSizeValue(new Integer(bufferSize), "-");

				_tableModel.removeRow(selectedRow[i]);
				enableApplyButton(true);
			}

			_table.tableChanged(new TableModelEvent(_tableModel));
		} else if (e.getSource() == _go.changeButton) {
			int[] selectedRow = _table.getSelectedRows();
			for (int i = 0; i < selectedRow.length; i++) {
				String bufferSize = (String) _tableModel.getValueAt(
						selectedRow[i], 0);
				// The size is marked unused while the dialog is open and marked used again at the
				// end whether or not OK was pressed.
				_cacheSO.putUsedSizeValue(new Integer(bufferSize),
						new Boolean(false));
				AddChangeMemoryPoolDialog addPoolDlg = AddChangeMemoryPoolDialog
						.showDialog(Support.createDialogSupport(getJDialog()),
								_cacheSO, false, bufferSize);
				if (addPoolDlg.getCloseState() == AddChangeMemoryPoolDialog.DLG_OK) {
					enableApplyButton(true);
					double doublePool = new Double(addPoolDlg.getAmountinPool())
							.doubleValue();

					// This must run before column 1 is overwritten below, because prevSize is the
					// row's current MB value converted by getMBToKB.
					setChangePoolVector(addPoolDlg.affectedPoolName(),
							bufferSize, _cacheSO.getMBToKB(new Double(
									(String) _tableModel.getValueAt(
											selectedRow[i], 1)).doubleValue()),
							doublePool);
					_cacheSO.putMemorySizeValue(new Integer(bufferSize),
							new Double(doublePool));
					_tableModel.setValueAt(_cacheSO.getKBToMB(doublePool),
							selectedRow[i], 1);
					String remainingSpace = addPoolDlg.getRemainingSpace();
					String poolChange = addPoolDlg.affectedPoolName();
					String amountwashsize = addPoolDlg.getAmountWashSize();
					_tableModel.setValueAt(amountwashsize, selectedRow[i], 2);
					_cacheSO.putWashSizeValue(new Integer(bufferSize),
							amountwashsize);
					for (int j = 0; j < _tableModel.getRowCount(); j++) {
						Vector v2 = _tableModel.getRow(j);
						String poolID = (String) v2.elementAt(0);
						if (poolID.equals(poolChange)) {
							_tableModel.setValueAt(_cacheSO
									.getKBToMB(new Double(remainingSpace)), j, 1);
							_cacheSO.putMemorySizeValue(
									new Integer(poolChange), new Double(
											remainingSpace));
						}
					}
				}
				_cacheSO.putUsedSizeValue(new Integer(bufferSize),
						new Boolean(true));
			}
			_table.tableChanged(new TableModelEvent(_tableModel));
		}

		_go.changeButton.setEnabled(false);
		_go.removeButton.setEnabled(false);
		_table.clearSelection();
	}

	/**
	 * Three passes keyed by buffer size: sizes only in the table are added, sizes in both get
	 * their queued resizes and any wash-size change, sizes only in the snapshot are dropped;
	 * before {2, 16} and after {2, 4} adds 4, checks 2 and drops 16. It returns true unless a call
	 * throws.
	 */
	public boolean deploy() throws java.sql.SQLException {

		_afterset = ((Vector) _tableModel.getData()
				.clone());

		// add the buffer pools that are new since the last deploy
		for (int i = 0; i < _afterset.size(); i++) {
			Vector myRow = (Vector) (_afterset.elementAt(i));
			String bSize = (String) myRow.elementAt(0);
			String pSize = (String) myRow.elementAt(1);
			String poolName = myRow.size() > 3 ? (String) myRow.elementAt(3) : null;
			int index = -1;
			for (int j = 0; j < _beforeset.size(); j++) {
				Vector tempRow = (Vector) (_beforeset.elementAt(j));
				String tempRowEntry = (String) tempRow.elementAt(0);

				if (tempRowEntry.compareTo(bSize) == 0)
					index = j;
			}
			if (index == -1) { //the item is not in _beforeset
				// A pool added and then resized before deploy is created here at its latest table
				// size, since the resize pass only covers sizes already in _beforeset.
				double psizeKB = _cacheSO.getMBToKB(new Double(pSize));
				_cacheSO.addPoolSize(String.valueOf(psizeKB), bSize,
						poolName);
			} 

		}

		for (int i = 0; i < _beforeset.size(); i++) {
			Vector myRow = (Vector) (_beforeset.elementAt(i));
			String bSize = (String) myRow.elementAt(0);
			String wSize = (String) myRow.elementAt(2);

			for (int j = 0; j < _afterset.size(); j++) {
				Vector tempRow = (Vector) (_afterset.elementAt(j));
				String tempRowEntry = (String) tempRow.elementAt(0);
				String tempRowWashSize = (String) tempRow.elementAt(2);
				if (bSize.compareTo(tempRowEntry) == 0) {

					// Every queued resize for this size is replayed in recorded order, one
					// addPoolSize call each.
					for (int k = 0; k < _changePoolVector.size(); k++) {
						Vector tempChangeVector = (Vector) (_changePoolVector.elementAt(k));
						if (((String) tempChangeVector.elementAt(1))
								.equals(tempRowEntry))
							_cacheSO.addPoolSize(
									(String) tempChangeVector.elementAt(0),
									(String) tempChangeVector.elementAt(1),
									(String) tempChangeVector.elementAt(2));
					}

					if (wSize.compareTo(tempRowWashSize) != 0) {
						_cacheSO.changeWashSize(tempRowEntry, tempRowWashSize);
					}
				}
			}
		}

		for (int i = 0; i < _beforeset.size(); i++) {
			Vector myRow = (Vector) (_beforeset.elementAt(i));
			String bSize = (String) myRow.elementAt(0);
			int index = -1;
			for (int j = 0; j < _afterset.size(); j++) {
				Vector tempRow = (Vector) (_afterset.elementAt(j));
				String tempRowEntry = (String) tempRow.elementAt(0);

				if (bSize.compareTo(tempRowEntry) == 0) {

					index = j;
				}
			}
			if (index == -1) // the item is not in _afterset, so the pool is dropped
			{
				_cacheSO.dropPoolSize(bSize);
			}

		}

		// The applied rows become the baseline for the next deploy, and the resize queue starts
		// empty.
		_beforeset.removeAllElements(); 
		for (int i = 0; i < _afterset.size(); i++) {
			Vector myRow = (Vector) (_afterset.elementAt(i));
			_beforeset.addElement(myRow);
		}

		_changePoolVector = new Vector();

		// Rows are reloaded through bufferPoolInit and the four-row limit on adding is rechecked.
		Vector rows = _cacheSO.bufferPoolInit();
		_tableModel.setData(rows);
		_table.updateUI();
		if (_tableModel.getRowCount() == 4) {
			_go.addButton.setEnabled(false);
		} else {
			_go.addButton.setEnabled(true);
		}

		return true;

	}
}
