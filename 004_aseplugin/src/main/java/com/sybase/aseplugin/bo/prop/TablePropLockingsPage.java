/*
 * Shows and edits a table's locking scheme and page space settings through a property page of
 * radio buttons and spin boxes. The constructor wires the controls to this page. init refreshes
 * the TableSO, then loads its values into the controls and disables the ones that may not change.
 * Clicks on the radio buttons and changes to the spin boxes only adjust which control is enabled
 * and turn on Apply. deploy later compares each control with the TableSO's current value and calls
 * the matching setter only where they differ. releaseResources detaches the listeners and drops
 * the panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.TablePropGOLockingsPage;
import com.sybase.aseplugin.so.TableSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * The lockings page of the table properties dialog.
 * 
 */
class TablePropLockingsPage extends ASEBasePropDocPage implements 
                                                  ActionListener,
                                                  ASASpinBoxChangeListener {
    /**
     * Set in the constructor from getJPanel and cleared by releaseResources, so it is null only
     * after release.
     */
    private TablePropGOLockingsPage _go;
    private int _lockScheme = -1;

    public TablePropLockingsPage (TableProperties parent) {
        // Create and initialise the GO and pass the title of this page to the
        // super class
        super(parent,
              new TablePropGOLockingsPage(),
              ASEUtils.getString("MSG_LOCKINGS"));
        // The cast holds because the panel handed to super is the TablePropGOLockingsPage created
        // in the same call.
        _go = (TablePropGOLockingsPage) getJPanel();

        // The three radio buttons decide which of the first two spin boxes is editable. Every spin
        // box only reports that something changed.
        _go.allPagesRadioButton.addActionListener(this);
        _go.dataPagesRadioButton.addActionListener(this);
        _go.dataRowsRadioButton.addActionListener(this);
        _go.maxRowsPerPageSpinBox.addSpinBoxChangeListener(this);
        _go.expectedRowSizeSpinBox.addSpinBoxChangeListener(this);

        _go.reservePageGapSpinBox.addSpinBoxChangeListener(this);
        _go.fillFactorSpinBox.addSpinBoxChangeListener(this);
    }

    @Override
    public String getHelpID() {
        return "HELP_TABLE_PROP_LOCKING_SCHEME_1252";
    }

    @Override
    public void valueChanged(ASASpinBoxChangeEvent e) {
        // Any spin box edit counts as a pending change, whatever its new value.
        enableApplyButton(true);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // All pages makes max rows per page editable and expected row size read-only. Both other
        // schemes do the reverse, which matches what init sets for the same scheme.
        if (e.getSource() == _go.allPagesRadioButton) {
            _go.maxRowsPerPageSpinBox.setEnabled(true);
            _go.expectedRowSizeSpinBox.setEnabled(false);
            enableApplyButton(true);
        } else if (e.getSource() == _go.dataPagesRadioButton) {
            _go.maxRowsPerPageSpinBox.setEnabled(false);
            _go.expectedRowSizeSpinBox.setEnabled(true);
            enableApplyButton(true);
        } else if (e.getSource() == _go.dataRowsRadioButton) {
            _go.maxRowsPerPageSpinBox.setEnabled(false);
            _go.expectedRowSizeSpinBox.setEnabled(true);
            enableApplyButton(true);
        }
    }

    @Override
    public void init() throws SQLException {
        ((TableSO) getSO()).refresh();

        // 0 selects all pages, 1 data pages and 2 data rows. Any other number selects no button
        // and leaves the spin boxes in their current enabled state.
        int schemeNumber = ((TableSO) getSO()).getLockScheme();
        if (schemeNumber == 0) {
            _go.allPagesRadioButton.setSelected(true);
            _go.maxRowsPerPageSpinBox.setEnabled(true);
            _go.expectedRowSizeSpinBox.setEnabled(false);
        } else if (schemeNumber == 1) {
            _go.dataPagesRadioButton.setSelected(true);
            _go.maxRowsPerPageSpinBox.setEnabled(false);
            _go.expectedRowSizeSpinBox.setEnabled(true);
        } else if (schemeNumber == 2) {
            _go.dataRowsRadioButton.setSelected(true);
            _go.maxRowsPerPageSpinBox.setEnabled(false);
            _go.expectedRowSizeSpinBox.setEnabled(true);
        }
        // Every value is loaded even into a disabled spin box, so deploy sees the unchanged stored
        // value and writes nothing for it.
        int max_rows_per_page = ((TableSO) getSO()).getMaxRowsPerPage();
        _go.maxRowsPerPageSpinBox.setValue(max_rows_per_page);

        int expected_row_size = ((TableSO) getSO()).getExpectedRowSize();
        _go.expectedRowSizeSpinBox.setValue(expected_row_size);

        int reserve_page_gap = ((TableSO) getSO()).getReservePageGap();
        _go.reservePageGapSpinBox.setValue(reserve_page_gap);

        int fill_factor = ((TableSO) getSO()).getFillFactor();
        _go.fillFactorSpinBox.setValue(fill_factor);
        
        // Proxy tables only lose the scheme buttons, while system tables also lose every spin box
        // below.
        if (((TableSO)getSO()).isSystemTable() || 
            ((TableSO)getSO()).isProxyTable()) {
            _go.allPagesRadioButton.setEnabled(false);
            _go.dataPagesRadioButton.setEnabled(false);
            _go.dataRowsRadioButton.setEnabled(false);
        }
        
        if (((TableSO)getSO()).isSystemTable()) {
            _go.maxRowsPerPageSpinBox.setEnabled(false);
            _go.expectedRowSizeSpinBox.setEnabled(false);
            _go.reservePageGapSpinBox.setEnabled(false);
            _go.fillFactorSpinBox.setEnabled(false);
        }

        // Comes after all the programmatic setters above, so loading the stored values never
        // leaves Apply on.
        enableApplyButton(false);
    }

    @Override
    public boolean deploy() throws SQLException {
        // The table's scheme before this apply, used both to skip needless scheme changes and to
        // choose which row-size setting applies.
        int lockingScheme = ((TableSO)getSO()).getLockScheme();
        
        // check if all the pages radio button is selected, and that
        // we aren't already all pages locking
        if (_go.allPagesRadioButton.isSelected() && lockingScheme != 0) {
            ((TableSO)getSO()).setLockScheme(0);
            // The local copy follows the new scheme so the checks below use it. For example, a
            // table at 0 switched to data rows calls setLockScheme(2), then writes expected row
            // size and skips max rows per page.
            lockingScheme = 0;
        } else if (_go.dataPagesRadioButton.isSelected() && lockingScheme != 1) {
            ((TableSO)getSO()).setLockScheme(1);
            lockingScheme = 1;
        } else if (_go.dataRowsRadioButton.isSelected() && lockingScheme != 2) {
            ((TableSO)getSO()).setLockScheme(2);
            lockingScheme = 2;
        }
        
        // check the max rows per page, only if all pages locking
        if (lockingScheme == 0) {
            // Written only under all pages, and only when it differs from the table's stored
            // value.
            int max_rows = _go.maxRowsPerPageSpinBox.getValue();
            if (max_rows != ((TableSO)getSO()).getMaxRowsPerPage()) {
                ((TableSO)getSO()).setMaxRowsPerPage(max_rows);
            }
        }
        
        // check the expected row size, only if data pages or data rows locking
        if (lockingScheme == 1 || lockingScheme == 2) {
            int expected_row_size = _go.expectedRowSizeSpinBox.getValue();
            if (expected_row_size != ((TableSO)getSO()).getExpectedRowSize()) {
                ((TableSO)getSO()).setExpectedRowSize(expected_row_size);
            }
        }
        
        // check the reserve page gap
        int reserve_page_gap = _go.reservePageGapSpinBox.getValue();
        // Reserve page gap and fill factor are checked under every scheme.
        if (reserve_page_gap != ((TableSO)getSO()).getReservePageGap()) {
            ((TableSO)getSO()).setReservePageGap(reserve_page_gap);
        }
        
        // check the fill factor
        int fill_factor = _go.fillFactorSpinBox.getValue();
        if (fill_factor != ((TableSO)getSO()).getFillFactor()) {
            ((TableSO)getSO()).setFillFactor(fill_factor);
        }
        
        // Always reports success. A failing setter surfaces as the SQLException instead.
        return true;
    }

    /**
     * Removes the listeners of this page and frees the resources of the GO.
     */
    @Override
    public void releaseResources() {
        // The guard lets a second release skip this block while still calling the super class.
        if (null != _go) {
            _go.allPagesRadioButton.removeActionListener(this);
            _go.dataPagesRadioButton.removeActionListener(this);
            _go.dataRowsRadioButton.removeActionListener(this);
            _go.maxRowsPerPageSpinBox.removeSpinBoxChangeListener(this);
            _go.expectedRowSizeSpinBox.removeSpinBoxChangeListener(this);

            _go.reservePageGapSpinBox.removeSpinBoxChangeListener(this);
            _go.fillFactorSpinBox.removeSpinBoxChangeListener(this);
            _go.releaseResources();
            _go = null;
        }
        super.releaseResources();
    }
}
