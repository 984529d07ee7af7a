/*
 * Shows a table's partitions and lets the user partition an unpartitioned table into a chosen
 * number of partitions, or unpartition a partitioned one. init asks the TableSO whether partitions
 * exist. If they do, it fills the count, the page statistics and a row per partition, then enables
 * controls depending on that answer. Radio button clicks and spin box changes only turn on Apply.
 * deploy then calls partition or unpartition on the TableSO according to the selected button.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.TablePropGOPartitionPage;
import com.sybase.aseplugin.so.TableSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * This page implements managing the partitions of a table.
 * 
 */
class TablePropPartitionPage extends ASEBasePropDocPage implements 
                                                       ActionListener, 
                                                       ASASpinBoxChangeListener {
    /**
     * Field initializers run after the super constructor returns, so getJPanel already yields the
     * TablePropGOPartitionPage passed to super below.
     */
    private TablePropGOPartitionPage _go = 
                                        (TablePropGOPartitionPage)getJPanel();

    public TablePropPartitionPage(TableProperties parent) {
        // Create and initialise the GO and pass the title of this page to the
        // super class
        super(parent, new TablePropGOPartitionPage(), 
              ASEUtils.getString("MSG_PARTITIONS"));
        
        _go.partitionRadioButton.addActionListener(this);
        _go.unpartitionRadioButton.addActionListener(this);
        _go.partitionSpinBox.addSpinBoxChangeListener(this);
    }
    
    @Override
    public String getHelpID() {
        return "HELP_TABLE_PROP_PARTITIONS_1252";
    }
    
    private void selectPartition() {
        // Used both when partitioning is chosen and after a failed init, to put the user straight
        // into the count.
        _go.partitionSpinBox.requestFocusInWindow();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _go.partitionRadioButton) {
            // Focus moves only while the count can be typed into.
            if (_go.partitionSpinBox.isEditable()) {
                selectPartition();
            }
            enableApplyButton(true);
        } else if (e.getSource() == _go.unpartitionRadioButton) {
            enableApplyButton(true);
        }
    }

    @Override
    public void init() throws SQLException {
        // Only a partitioned table has a summary and per-partition rows to show. Otherwise the
        // labels and list stay empty.
        boolean partitioned = ((TableSO)getSO()).hasPartition();
        if (partitioned) {
            String []info = ((TableSO)getSO()).getPartitionSummary();
            // An empty summary ends init here, before the enable states and the Apply reset below.
            if (info.length == 0) {
                return;
            }
            
            // The summary is read positionally as count, average pages, maximum pages, minimum
            // pages and ratio. The count must be a decimal integer string, or this throws
            // NumberFormatException.
            int count = new Integer(info[0]).intValue();
            String average = info[1];
            String maximum = info[2];
            String minimum = info[3];
            String ratio = info[4];
            
            _go.partitionSpinBox.setValue(count);
            _go.averagePagesTextLabel.setText(average);
            _go.maximumPagesTextLabel.setText(maximum);
            _go.minimumPagesTextLabel.setText(minimum);
            _go.ratioTextLabel.setText(ratio);
            
            // Each element is a String array of name, data, index and total, which becomes one
            // four-column row in the list.
            List partitions = ((TableSO)getSO()).getPartitionInfo();
            for (Iterator iter = partitions.iterator(); iter.hasNext();) {
                String []values = (String [])iter.next();
                String name = values[0];
                String data = values[1];
                String index = values[2];
                String total = values[3];

                ASAIconTextData icon_name = new ASAIconTextData(name);
                ASAIconTextData icon_data = new ASAIconTextData(data);
                ASAIconTextData icon_index = new ASAIconTextData(index);
                ASAIconTextData icon_total = new ASAIconTextData(total);
                _go.partitionsMultiList.addRow(new Object[] { icon_name, icon_data, icon_index, icon_total });
            }
        }
        
        // set the selection for partition
        _go.partitionSpinBox.setEnabled(!partitioned);
        // The count spin box and the partition option are active only when the table is
        // unpartitioned. Unpartition is active only when the table is partitioned.
        _go.unpartitionRadioButton.setEnabled(partitioned);
        _go.partitionRadioButton.setEnabled(!partitioned);
        
        // set the read only values only if already partitioned
        _go.averagePagesLabel.setEnabled(partitioned);
        _go.maximumPagesLabel.setEnabled(partitioned);
        _go.minimumPagesLabel.setEnabled(partitioned);
        _go.ratioLabel.setEnabled(partitioned);
        // The statistics labels and the partition list are greyed out for an unpartitioned table.
        _go.partitionsMultiList.setEnabled(partitioned);
        
        // Reset after filling the controls so the loaded values are not treated as edits.
        enableApplyButton(false);
    }

    /**
     * This method is called when the value of the spin box has changed.
     */
    @Override
    public void valueChanged(ASASpinBoxChangeEvent e) {
        enableApplyButton(true);
    }

    /**
     * Marks the initialisation as failed and moves the focus to the partition spin box.
     */
    @Override
    protected void setInitFailed() {
        // The base class records the failure first, then focus goes to the count.
        super.setInitFailed();
        selectPartition();
    }

    @Override
    public boolean deploy() throws SQLException {
        // Partitioning needs both the radio button and an editable count. For example, choosing
        // partition with 4 calls partition(4). Unpartition needs only its button. With neither,
        // nothing is sent.
        if (_go.partitionRadioButton.isSelected() && 
            _go.partitionSpinBox.isEditable()) {
            int count = _go.partitionSpinBox.getValue();
            ((TableSO)getSO()).partition(count);
        } else if (_go.unpartitionRadioButton.isSelected()) {
            ((TableSO)getSO()).unpartition();
        }
        
        // Always reports success. Failures arrive as SQLException.
        return true;
    }

    /**
     * Removes the listeners of this page and frees the resources of the GO.
     */
    @Override
    public void releaseResources() {
        // Makes a repeated release skip straight to the super class.
        if (null != _go) {
            _go.partitionRadioButton.removeActionListener(this);
            _go.unpartitionRadioButton.removeActionListener(this);
            _go.partitionSpinBox.removeSpinBoxChangeListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
}
