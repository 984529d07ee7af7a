/*
 * Shows and edits the size of a database device. init fills the read-only fields, shows the size
 * in megabytes and starts listening to the unit combo box and the size field. Changing the unit
 * converts both the size and the remaining space from the previous unit, held in _sizeUnit, to the
 * new one. Editing the size enables Apply whenever the field is not empty. deploy converts the
 * entered size back to megabytes and only grows the device; a smaller size is refused and the page
 * is reset to the stored size in megabytes.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage1;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class implements the Database Device Property Page 1
 */
class DatabaseDevicePropBOPage1 extends ASEBasePropertiesPage2 implements ActionListener, DocumentListener
{
  private DBDevPropGOPage1 	_go;
  private DatabaseDeviceSO 	_so;
  /**
   * Unit in which the size and remaining space are currently shown. actionPerformed converts from
   * it, and the refusal path in deploy resets it to MB, so it must stay in step with the combo
   * box.
   */
  private String 						_sizeUnit;

  /** Creates a new instance of DatabaseDevicePropBOPage1 */
  public DatabaseDevicePropBOPage1(DatabaseDeviceProperties pf)
  {
    super(pf, new DBDevPropGOPage1(), MessageText.getString("MSG_GENERAL"));
    _go = (DBDevPropGOPage1)getJPanel();
    _so = (DatabaseDeviceSO)getSO();
  }

  public String getHelpID()
  {
    return "HELP_DATABASE_DEVICE_PROP_GENERAL_1252";
  }

  /**
   * Initialize our default state
   */
  public void init() throws SQLException
  {
			// initialize the name text
		_go.nameTextLabel.setText(((DatabaseDeviceSO)getSO()).getDisplayName());
			//	initialize the unit combobox to Mb.
		_go.unitComboBox.setSelectedItem(MessageText.getString("MSG_MB"));
		// Must match the combo selection above, because the first unit change converts from this
		// value.
		_sizeUnit = MessageText.getString("MSG_MB");
			// add action listener to the unit combobox
		_go.unitComboBox.addActionListener(this);
			// Initialize the space text
		_go.spaceTextField.setDocument(new NumericsOnlyDocument(false));
		// The listener is added only after this setText, so loading the stored size does not
		// enable Apply.
		_go.spaceTextField.setText(_so.getSize());
																		//	listen to any size changes...
		_go.spaceTextField.getDocument().addDocumentListener(this);
			// determine and display applicability of "resize" to the Database Device.
		_go.spaceTextField.setEditable(_so.isResizeApplicable());
			// set the space remaining label
		_go.spaceRemainingTextLabel.setText(_so.getUnusedSize());
			// set the physical name
		_go.physicalTextLabel.setText(_so.getPhysicalName());
  }

  public void insertUpdate(DocumentEvent de)
  {
    textValueChanged();
  }

  /**
   * Gives notification that an attribute or set of attributes changed.
   */
  public void changedUpdate(DocumentEvent de)
  {
    textValueChanged();
  }

  public void removeUpdate(DocumentEvent de)
  {
    textValueChanged();
  }

  /**
   * Apply is enabled for any non-empty size and disabled for an empty one; the value itself is
   * checked only in deploy.
   */
  private void textValueChanged()
  {
     enableApplyButton(_go.spaceTextField.getText().length() > 0);
  }

  /**
   * This will accept user request to change unit of size. The output will be in pages, kilobytes,
   * megabytes, or gigabytes.
   */
  public void actionPerformed(ActionEvent ae)
  {
    // Both fields are parsed as doubles. An empty size field is left empty, and the remaining
    // space is still converted.
    String _tmpSize = _go.spaceTextField.getText();
    double _size = _tmpSize.length() > 0 ? (new Double(_tmpSize)).doubleValue() : 0;
    String _tmpSpaceRemaining = _go.spaceRemainingTextLabel.getText();
    double _spaceRemaining = (new Double(_tmpSpaceRemaining)).doubleValue();

    String _unit = (String)_go.unitComboBox.getSelectedItem();

		// Converts from the unit the fields were showing to the newly chosen one. For example, MB
		// to KB turns 2 into 2048.0, and KB to GB turns 1048576 into 1.0. Page conversions go
		// through the device object. If the chosen unit equals _sizeUnit, no branch matches and
		// the values are only rewritten in Double form, so 10 becomes 10.0.
		if( _sizeUnit.equals(MessageText.getString("MSG_MB")) )
		{
			if( MessageText.getString("MSG_PAGES").equals(_unit) )
			{
				_size = _so.getMBToPageSize(_size);
        _spaceRemaining = _so.getMBToPageSize(_spaceRemaining);
			}else if( MessageText.getString("MSG_KB").equals(_unit) )
			{
				_size = _size * 1024;
        _spaceRemaining = _spaceRemaining * 1024;
			}else if( MessageText.getString("MSG_GB").equals(_unit) )
			{
				_size = _size / 1024;
        _spaceRemaining = _spaceRemaining / 1024;
			}
		}else if( _sizeUnit.equals(MessageText.getString("MSG_GB")) )
		{
			if( MessageText.getString("MSG_PAGES").equals(_unit) )
			{
				_size = _so.getGBToPageSize(_size);
        _spaceRemaining = _so.getGBToPageSize(_spaceRemaining);
			}else if( MessageText.getString("MSG_KB").equals(_unit) )
			{
				_size = _size * 1024 * 1024;
        _spaceRemaining = _spaceRemaining * 1024 * 1024;
			}else if( MessageText.getString("MSG_MB").equals(_unit) )
			{
				_size = _size * 1024;
        _spaceRemaining = _spaceRemaining * 1024;
			}
		} else if( _sizeUnit.equals(MessageText.getString("MSG_KB")) )
		{
			if( MessageText.getString("MSG_PAGES").equals(_unit) )
			{
				_size = _so.getKBToPageSize(_size);
        _spaceRemaining = _so.getKBToPageSize(_spaceRemaining);
			}else if( MessageText.getString("MSG_GB").equals(_unit) )
			{
				_size = _size / ( 1024 * 1024 );
        _spaceRemaining = _spaceRemaining / ( 1024 * 1024 );
			}else if( MessageText.getString("MSG_MB").equals(_unit) )
			{
				_size = _size / 1024;
        _spaceRemaining = _spaceRemaining / 1024;
			}
		} else if( _sizeUnit.equals(MessageText.getString("MSG_PAGES")))
		{
			if( MessageText.getString("MSG_MB").equals(_unit)	)
			{
				_size = _so.getPageSizeToMB(_size);
        _spaceRemaining = _so.getPageSizeToMB(_spaceRemaining);
			}else if( MessageText.getString("MSG_GB").equals(_unit))
			{
				_size = _so.getPageSizeToGB(_size);
        _spaceRemaining = _so.getPageSizeToGB(_spaceRemaining);
			}else if( MessageText.getString("MSG_KB").equals(_unit))
			{
				_size = _so.getPageSizeToKB(_size);
        _spaceRemaining = _so.getPageSizeToKB(_spaceRemaining);
			}
		}

		// Recorded so the next unit change starts from the unit now shown. Setting the size text
		// fires this page's document listener, so Apply again follows whether the field is empty.
		_sizeUnit = _unit;
    _go.spaceTextField.setText(_tmpSize.length() > 0 ? Double.toString(_size) : _tmpSize);
    _go.spaceRemainingTextLabel.setText(Double.toString(_spaceRemaining));
    _go.spaceRemainingUnitLabel.setText(_sizeUnit);
  }

  /**
   * This will try to apply a new size to the data sever.
   */
  public boolean deploy() throws SQLException
  {
    // Works in megabytes: the entered size is converted to MB from the selected unit and compared
    // with the stored size. For example, 3 GB becomes 3072 MB; against a stored 2048 the
    // difference is 1024, so the device grows by 1024 MB and the remaining space grows by the same
    // amount. An equal size changes nothing and returns true.
    String _tmpSize = _go.spaceTextField.getText();
    double _size = (new Double(_tmpSize)).doubleValue();
    String _unit = (String)_go.unitComboBox.getSelectedItem();


    if( MessageText.getString("MSG_PAGES").equals(_unit) )
    {
       _size = _so.getPageSizeToMB(_size);
    }    
    else if( MessageText.getString("MSG_KB").equals(_unit) )
    {
    	_size = _size / 1024;
    }
    else if( MessageText.getString("MSG_GB").equals(_unit) )
    {
    	_size = _size * 1024;
    }
    
    String newSize = Double.toString(_size);
		double _sizeDiff = _size - (new Double(_so.getSize())).doubleValue();

		if (_sizeDiff > 0)
		{

      		_so.increaseDiskSize(_size - (new Double(_so.getSize())).doubleValue());
      
      		String newUnusedSize = Double.toString( (new Double(_so.getUnusedSize())).doubleValue() + _sizeDiff );
			// The remaining-space label is shown back in the unit the user chose, while the values
			// stored in the device object stay in MB.
			_go.spaceRemainingTextLabel.setText(Double.toString(mbToUnit((new Double(newUnusedSize)).doubleValue(), _unit)));

			_so.setSize(newSize);
			_so.setUnusedSize(newUnusedSize);
		} 
		else 
		if (_sizeDiff < 0)
		{
			// A smaller size is not applied: after the message the page goes back to MB and the
			// stored size, and false is returned.
			Support.showError(null, getClass(), MessageText.getString("MSG_INFO_DB_DEVICE_DECREASE_SIZE"));
			_go.unitComboBox.setSelectedItem(MessageText.getString("MSG_MB"));
			_go.spaceTextField.setText(_so.getSize());
			_sizeUnit = MessageText.getString("MSG_MB");
			return false;
		}
		return true;
  }

  /**
   * Inverse of the conversion at the start of deploy; MB or any unlisted unit returns the value
   * unchanged.
   */
  private double mbToUnit(double mb, String unit)
  {
    if( MessageText.getString("MSG_PAGES").equals(unit) )
      return _so.getMBToPageSize(mb);
    if( MessageText.getString("MSG_KB").equals(unit) )
      return mb * 1024;
    if( MessageText.getString("MSG_GB").equals(unit) )
      return mb / 1024;
    return mb;
  }

}
