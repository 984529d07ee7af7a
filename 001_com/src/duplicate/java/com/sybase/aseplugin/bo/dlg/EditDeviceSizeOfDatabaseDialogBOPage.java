package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.go.dlg.EditDeviceSizeOfDatabaseDlgGOPage;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCDialogSupport;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;

/**
 * BO for the Edit device size of database page
 */

class EditDeviceSizeOfDatabaseDialogBOPage extends ASEPageController implements ASASpinBoxChangeListener
{
  private EditDeviceSizeOfDatabaseDlgGOPage _go;

  private int        _rowNum;
  private int        _currentAllocationSize;
  private JTable     _table;
  private JLabelTableModel _tableModel;

  /**
   * Constructor.
   *
   * @param dialogSupport the dialog
   * @param deviceName device name
   * @param totalSizeValue total size value
   * @param addSpaceValue device can add space
   * @param currAllocSize current allocation size
   * @param tableModel used to modify table vector if OK is pressed
   * @param table used to modify table vector if OK is pressed
   * @param rowNum row number used to modify table vector
   * @param newFlag true if this is a new device row
   */
  public EditDeviceSizeOfDatabaseDialogBOPage(SCDialogSupport dialogSupport, String deviceName, String totalSizeValue, String addSpaceValue, int currAllocSize, JLabelTableModel tableModel, JTable table, int rowNum, boolean newFlag)
  {
    super(dialogSupport, new EditDeviceSizeOfDatabaseDlgGOPage());

    _go = (EditDeviceSizeOfDatabaseDlgGOPage)getJPanel();

    _rowNum                = rowNum;
    _currentAllocationSize = currAllocSize;
    _tableModel            = tableModel;
    _table                 = table;

    _go.nameValueLabel.setText(deviceName);
    _go.sizeTextLabel.setText(totalSizeValue);
    _go.unusedTextLabel.setText(addSpaceValue);
    _go.currentAllocationTextLabel.setText(currAllocSize+"");
    // The text is parsed as a double and truncated. For example, "150.7" gives a maximum of 150.
    // Non-numeric text throws NumberFormatException.
    _go.addSpaceSpinBox.setMaximum((new Double(addSpaceValue)).intValue());
    // The initial total is the current allocation plus the spin box's starting value. For example,
    // 100 plus 0 shows 100.
    int addSize   = _go.addSpaceSpinBox.getValue();
    _go.totalSpaceTextLabel.setText(String.valueOf(currAllocSize + addSize));

    _go.addSpaceSpinBox.addSpinBoxChangeListener(this);
  }

  /**
   * Called when the help toolbar button is pressed.
   *
   * @return dialog's help ID
   */
  public String getHelpID()
  {
    return "HELP_DATABASE_DLG_EDIT_DEVICE_SIZE_1252";
  }

  /**
   * OK button event handler
   *
   * @return true to allow dialog to be closed
   */
  public boolean onOk()
  {
    // Writes into the caller's table model and always allows the close.
    int addSize = _go.addSpaceSpinBox.getValue();
    modifyTableVector(addSize, _rowNum);
    return true;
  }

  /**
   * Modify table vector by increasing table object value
   *
   * @param addSize size to be added to the value in vector
   * @param row row on which the addSize is to be added
   */
  public void modifyTableVector(int addSize, int row)
  {
    // Column 1 must hold a Double. Its fraction is dropped before adding, so 200.5 plus 50 stores
    // 250.0.
    double value = (((Double)_tableModel.getValueAt(row, 1)).intValue() + addSize);

    _tableModel.setValueAt(new Double(value), row, 1);

    TableModelEvent evt = new TableModelEvent(_tableModel);

    // An event built from the model alone marks every row as changed, not only this one.
    _table.tableChanged(evt);
  }

  /**
   * This event occurs when the addSpaceSpinBox value changes
   */

  public void valueChanged(ASASpinBoxChangeEvent evt)
  {
    // OK is disabled first and re-enabled only for a positive add size, so zero leaves it off.
    setOkButtonEnabled(false);

    try {
      int addSize   = _go.addSpaceSpinBox.getValue();
      int newTotal  = (addSize + _currentAllocationSize);

      _go.totalSpaceTextLabel.setText((new Integer(newTotal)).toString());
      if(addSize>0)
        setOkButtonEnabled(true);
    } catch (NumberFormatException nfe) {
      setOkButtonEnabled(false);
    }
  }
}
