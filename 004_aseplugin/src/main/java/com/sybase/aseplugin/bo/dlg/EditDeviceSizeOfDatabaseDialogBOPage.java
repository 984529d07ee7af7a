/*
 * Computes the free space left on a device and lets the user add part of it to one row of a shared
 * table. Free space is lastSpaceAvailable minus the space all table rows already claim on that
 * device, plus unusedBeforeChange, clamped at zero. It is shown padded to two decimals and caps
 * the spin box. Spin changes update the displayed total and enable OK only for a positive amount.
 * onOk adds the amount to column 1 of row _rowNum and refreshes the table.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.go.ASELongSpinBoxChangeEvent;
import com.sybase.aseplugin.go.ASELongSpinBoxChangeListener;
import com.sybase.aseplugin.go.dlg.EditDeviceSizeOfDatabaseDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/*
 * This dialog allows user to add space on a device to be
 * used by a database
 *
 */
class EditDeviceSizeOfDatabaseDialogBOPage
extends ASEPageController
implements ASELongSpinBoxChangeListener
{
    private EditDeviceSizeOfDatabaseDlgGOPage _go;
    private int _rowNum;
    /**
     * Shown as the current allocation and added to the spin value to give the displayed total.
     */
    private long _currentAllocationSize;
    private JTable _table;
    private JLabelTableModel _tableModel;
    public EditDeviceSizeOfDatabaseDialogBOPage(SCDialogSupport support,
                                              String deviceName,
                                              String spaceAlloc,
                                              String lastSpaceAvailable,
                                              long currentAllocationSize,
                                              JLabelTableModel tableModel,
                                              JTable table,
                                              int rowNum,
                                              boolean isTemp,
                                              String unusedBeforeChange)
    {

        super( support, new EditDeviceSizeOfDatabaseDlgGOPage() );
        _go = (EditDeviceSizeOfDatabaseDlgGOPage)getJPanel();
        _rowNum = rowNum;
        _currentAllocationSize = currentAllocationSize;
        _tableModel = tableModel;
        _table = table;

        double val=0.0,actualSize=0.0;
        val=0.0;
        try
        {
                // Null or non-numeric unusedBeforeChange counts as zero.
                val=Double.parseDouble(unusedBeforeChange);
        }
        catch(Exception e)
        {
                val=0.0;
        }

        _go.nameValueLabel.setText(deviceName);
        _go.sizeTextLabel.setText(spaceAlloc);
        // Worked example: lastSpaceAvailable "100", rows for this device totalling 150, and unused
        // "20" give -30, which the clamp below turns into 0. A non-numeric lastSpaceAvailable
        // throws NumberFormatException.
        actualSize=Double.parseDouble(lastSpaceAvailable)-checkUsedSpace(deviceName)+val;

        if( actualSize < 0 )
           actualSize = 0;

        // Pad to at least two decimal places
        String space = Double.toString(actualSize);
        int dot = space.indexOf('.');
        // For example, "0.0" becomes "0.00" and "7.5" becomes "7.50", while values that already
        // have two or more decimals are unchanged.
        if ( dot > 0 && space.substring(dot + 1).length() < 2)
            space = space + '0';
        _go.unusedTextLabel.setText(space);
        _go.currentAllocationTextLabel.setText(_currentAllocationSize +"");
        // The spin maximum is the truncated long of the padded value, so a free space of 0 allows
        // nothing to be added.
        _go.addSpaceSpinBox.setMaximum( new Double(space).longValue() );

        long value;
        value = _go.addSpaceSpinBox.getValue();

        _go.totalSpaceTextLabel.setText(String.valueOf(_currentAllocationSize + value));

        _go.addSpaceSpinBox.addSpinBoxChangeListener(this);
    }
    public String getHelpID()
    {
        return "HELP_DATABASE_DLG_EDIT_DEVICE_SIZE_1252";
    }

    public boolean onOk()
    {
        modifyTableVector(_go.addSpaceSpinBox.getValue(), _rowNum);
        return true;
    }


    public void modifyTableVector(long addSpace, int rowNum)
    {
        double diff=0d;
        double existingSpace=0;
        // Column 1 must hold a Double. It is truncated before the addition, so 20.9 plus 10 stores
        // 30.0 as a new Double.
        existingSpace=((Double)_tableModel.getValueAt(rowNum,1)).longValue();
        diff=existingSpace+ (double)addSpace;
        _tableModel.setValueAt(new Double(diff),rowNum,1);
        _table.tableChanged( new TableModelEvent( _tableModel ) );

    }


    /**
     * This method gets called when the value changes.
     */
    public void valueChanged(ASELongSpinBoxChangeEvent ssbce) {
        try {
            long value = _go.addSpaceSpinBox.getValue();
            long addedSpace = value + _currentAllocationSize;
            _go.totalSpaceTextLabel.setText((new Long(addedSpace)).toString());
            // OK is enabled only for a strictly positive addition. A value that cannot be parsed
            // disables OK instead of throwing.
            enableOkButton(value > 0);
        } catch ( NumberFormatException e ) {
            // The Spin box value should become a positive value
            enableOkButton(false);
        }
    }


    private long checkUsedSpace(String devName)
    {
        Vector vector;
        Vector vector2;
        String strVal="";
        long used_space=0;
        vector=_tableModel.getData();
        // Every row must hold a JLabel in column 0 and a Double in column 1. All rows whose label
        // text matches are summed, including the row being edited, each truncated to a long.
        for(int i=0;i<vector.size();i++)
        {
            vector2= (Vector) vector.elementAt(i);
            strVal= ((JLabel)vector2.elementAt(0)).getText();
            if(strVal.equals(devName))
            {
                used_space+=((Double)vector2.elementAt(1)).longValue();
            }
        }

        return used_space;
    }

    public void init()
    {
        // Sets the initial OK state from the spin box before any change event has arrived.
        enableOkButton( _go.addSpaceSpinBox.getValue() > 0 );
    }
}
