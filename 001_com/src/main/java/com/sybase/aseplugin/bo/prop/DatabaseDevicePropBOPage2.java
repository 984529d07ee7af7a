/*
 * Shows a database device's number and virtual page range and lets the user toggle its
 * default-device and data-sync flags. The constructor wires both check boxes to actionPerformed,
 * which enables Apply while either box differs from the value cached in the device object. deploy
 * applies only the changed flags through the device object and then updates its cached values, so
 * later comparisons see the new state.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.prop.DBDevPropGOPage2;
import com.sybase.aseplugin.so.DatabaseDeviceSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

/**
 * This class implements the parameters page for the database device.
 */
class DatabaseDevicePropBOPage2 extends ASEBasePropertiesPage2
                            implements ActionListener
{
  private DatabaseDeviceSO _so;
  private DBDevPropGOPage2 _go;

  /** Creates a new instance of DatabaseDevicePropBOPage2 */
  public DatabaseDevicePropBOPage2(DatabaseDeviceProperties pf)
  {
    super(pf, new DBDevPropGOPage2(), MessageText.getString("MSG_PARAMETERS"));
    _so = (DatabaseDeviceSO)getSO();
    _go = (DBDevPropGOPage2)getJPanel();

    _go.defaultDeviceCheckBox.addActionListener(this);
    _go.dataSyncCheckBox.addActionListener(this);


  }

  public String getHelpID()
  {
    return "HELP_DATABASE_DEVICE_PROP_PARAMETERS_1252";
  }

  public void init() throws SQLException
  {
    boolean defaultData = _so.getSelectedDefault();
    boolean dataSync = _so.getSelectedSync();

    _go.deviceNumberTextLabel.setText(_so.getDatabaseDeviceNumber());
    // setSelected does not fire action events, so loading the stored flags leaves Apply as it was.
    _go.defaultDeviceCheckBox.setSelected(_so.getSelectedDefault());
    _go.dataSyncCheckBox.setSelected(_so.getSelectedSync());
    _go.firstVPNTextLabel.setText(_so.getLow());
    _go.lastVPNTextLabel.setText(_so.getHigh());
  }

  public void actionPerformed( ActionEvent ae)
  {
	// Starts disabled and re-enables on the first difference found, so Apply turns off again once
	// both boxes are put back to their stored values.
	enableApplyButton(false);
		//	if default checkbox state changed, enable Apply.
	if( _go.defaultDeviceCheckBox.isSelected() != _so.getSelectedDefault() )
	{
	    enableApplyButton(true);
	    return;
	}
		//	if the data sync checkbox state changed, enable Apply.
	if( _go.dataSyncCheckBox.isSelected() != _so.getSelectedSync() )
	{
	    enableApplyButton(true);
	    return;
	}
  }



   public boolean deploy() throws SQLException
   		{
		if( _go.defaultDeviceCheckBox.isSelected() != _so.getSelectedDefault() )
	   	{
      		// The cached flag is updated only after modifyDefault returns; if that call throws,
      		// the cache keeps the old value and the box still counts as changed.
      		_so.modifyDefault(_go.defaultDeviceCheckBox.isSelected() );
      		_so.setSelectedDefault(_go.defaultDeviceCheckBox.isSelected());
    	}
    	if( _go.dataSyncCheckBox.isSelected() != _so.getSelectedSync() )
    	{
      		_so.modifySync(_go.dataSyncCheckBox.isSelected() );
      		_so.setSelectedSync(_go.dataSyncCheckBox.isSelected());
    	}

    	return true;
	}

}
