/*
 * Builds a properties page for a monitor server, centred on a two-column table of instances and
 * ports. Column 0 shows instance entries with icons and is read-only. Column 1 takes port numbers
 * through a spin-box editor bounded to 1025..65535. The constructor first configures the table and
 * its editor, then lays out the header, type and table in a grid where the table's scroll pane
 * absorbs all spare space. Widgets are public fields, so other code fills the rows and reads back
 * edits.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.BackupServersCtrBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextLabel;
import com.sybase.aseplugin.util.ui.SpinBoxCellEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

public class MonitorServerPropGOGeneralPage
	extends ASEBaseGridBagPanel
{
	private static final long	serialVersionUID	= 1L;
	/* Label */
	public ASALabel				iconLabel			= new ASALabel(
			new ImageIcon(ASEImages.getRemoteServerLargeImage()));
	public ASETextLabel			nameTextLabel		= new ASETextLabel();
	public ASALabel				typeLabel			= new ASALabel(
			ASEUtils.getString("LABC_TYPE"));
	public ASALabel				typeTextLabel		= new ASALabel();
	/**
	 * Editor shared by every cell of the port column; its spin box holds each edit within the
	 * bounds set in the constructor.
	 */
	public SpinBoxCellEditor	portSpinBoxCellEditor;
	public ASALabel				instancesLabel		= new ASALabel(
			ASEUtils.getString("MONITOR_SERVER_PROP_INSTANCES_LABEL"));

	/* Instances list */
	public ASAMultiList			instancesMultiList	= new ASAMultiList(
															new String[] {
																	BackupServersCtrBO.HEADER_INSTANCE,
																	BackupServersCtrBO.HEADER_PORT })
													{
														private static final long	serialVersionUID	= 1L;

														// Only column 0, the instance, is locked. Every
														// other column, here just the port, reports itself
														// editable, which is what allows the spin-box editor
														// to open.
														public boolean isCellEditable(
																int row, int column)
														{
															switch (column)
															{
																case 0:
																	return false;
																default:
																	return true;
															}
														}
													};

	/**
	 * Constructor for MonitorServerPropGOGeneralPage.
	 */
	public MonitorServerPropGOGeneralPage()
	{
		super(ASEBaseGridBagPanel.PROPERTIES);
		// Port
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		TableColumn column = instancesMultiList
				.getColumn(BackupServersCtrBO.HEADER_PORT);
		column.setCellRenderer(renderer);
		portSpinBoxCellEditor = new SpinBoxCellEditor(new ASASpinBox());
		// The bounds are 1025 at the bottom and 65535 at the top; 65535 is the largest TCP port
		// number.
		portSpinBoxCellEditor.getSpinBox().setMinimum(1025);
		portSpinBoxCellEditor.getSpinBox().setMaximum(65535);
		column.setCellEditor(portSpinBoxCellEditor);
		// Only one instance row can be selected at a time.
		instancesMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The first column holds icon-text data.
		instancesMultiList.setColumnHasIconTextData(0, true);
		instancesMultiList.getScrollPane()
				.setPreferredSize(new Dimension(250, 150));
		// Resizing one column changes only its right-hand neighbour instead of spreading the
		// change across all columns.
		instancesMultiList.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		// Commit a pending edit when the editor loses the focus.
		instancesMultiList.putClientProperty("terminateEditOnFocusLost",
				Boolean.TRUE);
		instancesLabel.setLabelFor(instancesMultiList);
		/* Layout */
		int row = -1;
		add(iconLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(nameTextLabel, 1, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		// This page gives separators an explicit width of 2 rather than REMAINDER; with two
		// columns, both cover the full row.
		add(new ASASeparator(), 0, ++row, 2, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(typeLabel, 0, ++row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(typeTextLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		add(new ASASeparator(), 0, ++row, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				INSETS, 0, 0);
		add(instancesLabel, 0, ++row, 2, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, INSETS, 0, 0);
		// The scroll pane is added, not the bare table. Weights of 1.0 with BOTH fill let it take
		// all extra space, so no glue row is needed, and its 250x150 preferred size sets its
		// starting size.
		add(instancesMultiList.getScrollPane(), 0, ++row, 2, 1, 1.0, 1.0,
				GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0,
				0);
	}
}
