/*
 * Builds the general page of the backup server property sheet: an icon and name, a type row, and a
 * host list with Add and Remove buttons beside it. The list has host and port columns; only the
 * port is editable, through a spin box bounded to 1025 through 65535, and editing ends when the
 * table loses focus. The list and buttons sit in a nested panel that takes all spare space.
 * Components are public and are filled and wired by other code; this class only creates and lays
 * them out.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.util.ui.SpinBoxCellEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * BackupServerPropGOGeneralPage gives general panel for "backup server" GO property page.
 */
public class BackupServerPropGOGeneralPage extends ASEBaseGridBagPanel
{
	private static final long serialVersionUID = 1L;

	// components for this panel
	public ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getRemoteServerLargeImage()));
	public ASETextLabel nameTextField = new ASETextLabel();

	public ASALabel typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
	public ASALabel typeTextLabel = new ASALabel();
	public ASALabel hostsLabel = new ASALabel(ASEUtils.getString("BACKUP_SERVER_PROP_NODES_LABEL"));

	/**
	 * The header constants double as column identifiers, and getColumn in the constructor looks
	 * the port column up by the same constant.
	 */
	public ASAMultiList hostsMultiList = new ASAMultiList(new String[]
		{ BackupServersCtrBO.HEADER_HOST, BackupServersCtrBO.HEADER_PORT })
	{
		private static final long serialVersionUID = 1L;

		// only the port column can be edited
		@Override
		public boolean isCellEditable(int row, int column)
		{
			// Column 0, the host, is read-only; every other column, which here is only the port,
			// can be edited.
			switch (column)
			{
				case 0:
					return false;
				default:
					return true;
			}
		}
	};
	// spin box editor for the port column
	public SpinBoxCellEditor portSpinBoxCellEditor;
	public ASAButton addButton;
	public ASAButton removeButton;

	/**
	 * Constructor
	 */
	public BackupServerPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		// JTable.getColumn throws IllegalArgumentException when no column has this identifier, so
		// the port header must stay the one passed to the list above.
		TableColumn col = hostsMultiList.getColumn(BackupServersCtrBO.HEADER_PORT);
		col.setCellRenderer(renderer);

		// port editor
		portSpinBoxCellEditor = new SpinBoxCellEditor(new ASASpinBox());
		// The spin box limits the port values the editor can produce to 1025 through 65535.
		portSpinBoxCellEditor.getSpinBox().setMinimum(1025);
		portSpinBoxCellEditor.getSpinBox().setMaximum(65535);
		col.setCellEditor(portSpinBoxCellEditor);

		// hostsMultiList setting
		hostsMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		hostsMultiList.setColumnHasIconTextData(0, true);
		hostsMultiList.getScrollPane().setPreferredSize(new Dimension(200, 150));
		// AUTO_RESIZE_NEXT_COLUMN makes a drag on a column border trade width only with the column
		// to its right.
		hostsMultiList.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		// this is to terminate editing when TableCellEditor lost focus.
		hostsMultiList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);

		hostsLabel.setLabelFor(hostsMultiList);

		// add button
		addButton = new ASAButton(ASEUtils.getString("BTTN_ADD_WITH_DIALOG"));
		addButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD"));

		// remove button
		removeButton = new ASAButton(ASEUtils.getString("BTTN_REMOVE"));
		removeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_REMOVE"));

		int row = -1;

		// add components to panel
		ASASeparator asaS = null;
		add(iconLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameTextField, 1, row, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		// A fresh separator is made for each row because a Swing component has a single place in
		// its parent; adding the same instance again would move it.
		asaS = new ASASeparator();
		add(asaS, 0, ++row, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS, 0, 0);

		asaS = new ASASeparator();
		add(asaS, 0, ++row, 2, 1, 1.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

		ASEMnemGridBagPanel panel = new ASEMnemGridBagPanel(INSETS_NONE);
		// The nested panel is the only row here with vertical weight and BOTH fill, so it absorbs
		// extra height and width when the sheet is resized.
		add(panel, 0, ++row, 2, 1, 1.0, 1.0, GridBagConstraints.WEST,
			GridBagConstraints.BOTH, ASEBaseGridBagPanel.INSETS_NONE, 0, 0);

		// insert components to panel
		int panelRow = -1;
		panel.add(hostsLabel, 0, ++panelRow, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
			GridBagConstraints.NONE, INSETS_LAST, 0, 0);
		// The scroll pane spans inner rows 1 to 3 while Add sits on row 1 and Remove on row 2,
		// leaving column 1 of row 3 empty so the buttons stay stacked at the top beside the list.
		panel.add(hostsMultiList.getScrollPane(), 0, ++panelRow, 1, 3, 1.0, 1.0,
			GridBagConstraints.WEST, GridBagConstraints.BOTH, ASEBaseGridBagPanel.INSETS, 0, 0);
		panel.add(addButton, 1, panelRow, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
			GridBagConstraints.HORIZONTAL, ASEBaseGridBagPanel.INSETS, 0, 0);
		panel.add(removeButton, 1, ++panelRow, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHEAST,
			GridBagConstraints.HORIZONTAL, ASEBaseGridBagPanel.INSETS, 0, 0);
	}
}
