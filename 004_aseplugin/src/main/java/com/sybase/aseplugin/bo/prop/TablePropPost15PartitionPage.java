/*
 * Displays a table's partition strategy, key and partition count, and offers a single unpartition
 * check box when allowed. init hides the rows that do not fit the strategy. Ticking the box only
 * enables Apply, and deploy unpartitions the table when the box is ticked.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.TablePropGOPartition15Page;
import com.sybase.aseplugin.so.TableSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * Display partitioning properties for ASE 15 and later.
 * 
 */
class TablePropPost15PartitionPage extends ASEBasePropDocPage implements ActionListener {
    /**
     * Initialized after the super constructor returns, so getJPanel already returns the
     * TablePropGOPartition15Page given to super.
     */
    private TablePropGOPartition15Page _go = (TablePropGOPartition15Page)getJPanel();

    public TablePropPost15PartitionPage(TableProperties parent) {
        // Create and initialise the GO and pass the title of this page to the
        // super class
        super(parent, new TablePropGOPartition15Page(), 
              ASEUtils.getString("MSG_PARTITIONS"));
        _go.unpartitionCheckBox.addActionListener(this);
    }

    @Override
    public String getHelpID() {
        return "HELP_TABLE_PROP_PARTITIONS_15";
    }
    
    @Override
    public void init() throws SQLException {
        TableSO tableSO = ((TableSO)getSO());
        String strategy = tableSO.getPartitionStrategy();
        
        _go.strategyTextLabel.setText(strategy);
        
        // Round robin has no key, so the key rows are hidden. Unpartition stays offered only when
        // the server version string compares at or above "15.0.1" and there is more than one
        // partition. Every other strategy shows the key and never offers unpartition.
        if (strategy.equals("roundrobin")) {
            _go.keyLabel.setVisible(false);
            _go.keyTextLabel.setVisible(false);
            if (tableSO.getConnection().getVersion().compareTo("15.0.1") < 0 ||
                tableSO.getNumberPartitions() == 1) {
                _go.unpartitionCheckBox.setVisible(false);
                _go.unpartitionTextLabel.setVisible(false);
            }
        } else {
            _go.unpartitionCheckBox.setVisible(false);
            _go.unpartitionTextLabel.setVisible(false);
            _go.keyTextLabel.setText(tableSO.getPartitionKey());
        }
        
        // The partition count is shown as plain text.
        _go.noPartitionsTextLabel.setText(new Integer(tableSO.getNumberPartitions()).toString());

        enableApplyButton(false);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        enableApplyButton(true);
    }

    @Override
    public boolean deploy() throws SQLException {
        // An unticked box, or one kept hidden by init, sends nothing to the server.
        if (_go.unpartitionCheckBox.isSelected()) {
            ((TableSO)getSO()).unpartition();
        }
        return true;
    }
}
