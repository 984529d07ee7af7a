package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.util.ui.JLabelTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Shows workload metrics for an instance and a table of logical clusters with state, role and load
 * profile.
 */
public class InstanceWorkloadStatusDlgGOPage extends ASABaseGridBagPanel implements ASEConstants{

	private ASETable metricTable;
	private JLabelTableModel metricTblModel;
	private ASALabel instructionalLabel;
	private ASETable lcTable;
	private JLabelTableModel lcTblModel;
	private ASABaseGridBagPanel metricPanel;
	private ASABaseGridBagPanel lcPanel;
	private TableCellRenderer renderer;
	/**
	 * The headings are resolved once when the class loads and are shared by every instance.
	 */
	private static Vector metricHeadings = new Vector();
	private static Vector lcHeadings = new Vector();
	static{
		metricHeadings.add(ASEUtils.getString("DISP_WRKLD_METRIC"));
		metricHeadings.add(ASEUtils.getString("DISP_WRKLD_RAW_VALUE"));
		lcHeadings.add(ASEUtils.getString("DISP_SDC_LOGICAL_CLUSTER_TEXT"));
		lcHeadings.add(ASEUtils.getString("DISP_SDC_STATE"));
		lcHeadings.add(ASEUtils.getString("DISP_WRKLD_LC_ROLE"));
		lcHeadings.add(ASEUtils.getString("DISP_SDC_LC_LOAD_PROFILE"));
	}
	
	//table model will start with no data cause it will be set later
	public InstanceWorkloadStatusDlgGOPage(){
		// Both tables start empty until loadData supplies rows.
		this(new Vector(), new Vector());
	}
	
	public InstanceWorkloadStatusDlgGOPage(Vector mData, Vector lcData){
		metricTblModel = new JLabelTableModel(
                metricHeadings, mData);
		metricTable = new ASETable (metricTblModel);

		/**
		 * The columns in the metric table contain Object
		 * so we need to have a customized renderer to align
		 * the second column to the right
		 */
		renderer = new InstWrkTblRenderer();
		// The renderer is registered for Object, so it is used for every column whose class
		// resolves to Object.
		metricTable.setDefaultRenderer(Object.class, renderer);
		
		//create a table panel for metric table
		ASAScrollPane pane = new ASAScrollPane();
		pane.setMinimumSize(new Dimension(405,115));
		pane.setPreferredSize(new Dimension(405,135));
		pane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		pane.setViewportView(metricTable);
		
		
		//instructional label panel for logical cluster table
		instructionalLabel = new 
			ASALabel(ASEUtils.getString("WRKLD_INSTANCE_DIALOG_LC_SENT"));
		
		
		//create a table panel for cluster table
		lcTblModel = new JLabelTableModel(
                lcHeadings, lcData);
		lcTable = new ASETable(lcTblModel);
		//adjust columns size
		lcTable.getColumnModel().getColumn(0).setPreferredWidth(128);
		lcTable.getColumnModel().getColumn(1).setPreferredWidth(60);
		lcTable.getColumnModel().getColumn(2).setPreferredWidth(85);
		lcTable.getColumnModel().getColumn(3).setPreferredWidth(127);
		
		//create table panel for logical table
		ASAScrollPane lcPane = new ASAScrollPane();
		lcPane.setMinimumSize(new Dimension(405,85));
		lcPane.setPreferredSize(new Dimension(405,85));
		lcPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		lcPane.setViewportView(lcTable);
		
		
		//add table panel to metric panel
		metricPanel = new ASABaseGridBagPanel(INSETS_NONE);
		// A gridheight of 0 (REMAINDER) lets the scroll pane take the rest of the panel's height.
		metricPanel.add( pane, 0,0,0,0,1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0 );
		
		//add instruction label and table to logical panel
		lcPanel = new ASABaseGridBagPanel(INSETS_NONE);
		lcPanel.add( instructionalLabel, 0,0,0,1,1,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		lcPanel.add( lcPane,0,1,0,0,1,1,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		//add metric panel to main panel
		add( metricPanel,0,0,0,2,1,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		//add logical panel to main panel, below the 2 rows occupied by the metric panel
		add( lcPanel,0,3,0,0,0,0,GridBagConstraints.NORTHWEST,GridBagConstraints.HORIZONTAL,INSETS,0,0);
		
		//add an empty panel to fill out the space added above since metric panel's height is not fixed
		add( Box.createGlue(), 0,4,0,1,0,1,GridBagConstraints.CENTER,GridBagConstraints.VERTICAL,INSETS_NONE,0,0);
		}
	
	
	/**
	 * called when a new instance is set so
	 * we need to set the table with correct data
	 */
	public void loadData(Vector mData, Vector lcData)
	{
		metricTable.removeAll();
		lcTable.removeAll();
		metricTblModel.setData(mData);
		lcTblModel.setData(lcData);
	}

	
	/**
	 * Renderer is used to align column to right and here the
	 * right alignment is only for second column
	 */
	class InstWrkTblRenderer extends DefaultTableCellRenderer {
		public Component getTableCellRendererComponent
        (JTable table, Object value, boolean isSelected,
		 boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table,value,isSelected,hasFocus,row,column);
			// The column is the view index, so if columns are reordered the alignment follows the
			// position, not the data.
			if(column==1)
				setHorizontalAlignment(JLabel.RIGHT);
			else
				setHorizontalAlignment(JLabel.LEFT);
			return this;
		}

	}

}
