/*
 * Shows and saves five Jaguar component tuning properties: transaction timeout, instance timeout,
 * maximum active instances, and maximum and minimum pool sizes. The constructor gets the panel and
 * the component handle from the base page. init copies each property into its text field and only
 * then registers this page as a caret listener, so later caret movement in those fields enables
 * Apply. deploy writes back each field whose text differs from the stored property, then saves
 * through the service object and shows an error dialog if anything fails.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage10;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.jaguar.management.JComponent;

import java.sql.SQLException;

import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Handle the business logic for the EJB component properties Resources page.
 * 
 */

class EJBComponentPropBOPage10 extends ASEBasePropertiesPage2 implements
		CaretListener {

	private EJBComponentPropGOPage10 _go;

	/**
	 * Component handle taken from the service object in the constructor; init and deploy read and
	 * write its properties by full key name.
	 */
	private JComponent _jagComponentRef;

	// ////////////////////////////////////////////////////////////////////////
	//
	// CONSTRUCTOR
	//
	// ////////////////////////////////////////////////////////////////////////
	public EJBComponentPropBOPage10(EJBComponentProperties propDialog)
			throws Exception {

		super(propDialog, new EJBComponentPropGOPage10(), MessageText
				.getString("MSG_RESOURCES"));

		// The panel was created in the super call above, so this cast matches the object that was
		// passed in.
		_go = (EJBComponentPropGOPage10) getJPanel();
		EJBComponentSO so = (EJBComponentSO) getSO();
		_jagComponentRef = so.getComponent();
	}

	// ////////////////////////////////////////////////////////////////////////
	//
	// METHODS TO IMPLEMENT
	//
	// ////////////////////////////////////////////////////////////////////////

	public void init() throws SQLException {
		_go.transactionTimeoutTextField.setText(_jagComponentRef
				.getProperty("com.sybase.jaguar.component.tx_timeout"));
		_go.instanceTimeoutTextField.setText(_jagComponentRef
				.getProperty("com.sybase.jaguar.component.timeout"));
		_go.maximumActiveInstancesTextField.setText(_jagComponentRef
				.getProperty("com.sybase.jaguar.component.objects"));
		_go.maximumPoolInstancesTextField.setText(_jagComponentRef
				.getProperty("com.sybase.jaguar.component.maxpool"));
		_go.minimumPoolInstancesTextField.setText(_jagComponentRef
				.getProperty("com.sybase.jaguar.component.minpool"));

		// Listeners are added after the fields are filled, so loading the values does not itself
		// enable Apply.
		_go.transactionTimeoutTextField.addCaretListener(this);
		_go.instanceTimeoutTextField.addCaretListener(this);
		_go.maximumActiveInstancesTextField.addCaretListener(this);
		_go.maximumPoolInstancesTextField.addCaretListener(this);
		_go.minimumPoolInstancesTextField.addCaretListener(this);

	}

	/**
	 * Any caret change, including a click that only moves the caret, marks the page as changed.
	 */
	public void caretUpdate(CaretEvent e) {
		enableApplyButton(true);
	}

	public boolean deploy() {
		//
		// Save the current settings
		//
		try {
			String currentValue;
			String newValue;

			// transaction timeout
			currentValue = _jagComponentRef
					.getProperty("com.sybase.jaguar.component.tx_timeout");
			newValue = _go.transactionTimeoutTextField.getText();
			// Only changed values are written; if the stored value is null, equals returns false
			// and the field text is written.
			if (!newValue.equals(currentValue)) {
				_jagComponentRef.setProperty(
						"com.sybase.jaguar.component.tx_timeout", newValue);
			}

			// insance timeout
			currentValue = _jagComponentRef
					.getProperty("com.sybase.jaguar.component.timeout");
			newValue = _go.instanceTimeoutTextField.getText();
			if (!newValue.equals(currentValue)) {
				_jagComponentRef.setProperty(
						"com.sybase.jaguar.component.timeout", newValue);
			}

			// maximum active instances
			currentValue = _jagComponentRef
					.getProperty("com.sybase.jaguar.component.objects");
			newValue = _go.maximumActiveInstancesTextField.getText();
			if (!newValue.equals(currentValue)) {
				_jagComponentRef.setProperty(
						"com.sybase.jaguar.component.objects", newValue);
			}

			// maximum pool instances
			currentValue = _jagComponentRef
					.getProperty("com.sybase.jaguar.component.maxpool");
			newValue = _go.maximumPoolInstancesTextField.getText();
			if (!newValue.equals(currentValue)) {
				_jagComponentRef.setProperty(
						"com.sybase.jaguar.component.maxpool", newValue);
			}

			// minimum pool instances
			currentValue = _jagComponentRef
					.getProperty("com.sybase.jaguar.component.minpool");
			newValue = _go.minimumPoolInstancesTextField.getText();
			if (!newValue.equals(currentValue)) {
				_jagComponentRef.setProperty(
						"com.sybase.jaguar.component.minpool", newValue);
			}

			((EJBComponentSO) getSO()).save();

			// true reports a completed save; the catch branch returns false after showing the
			// error.
			return true;
		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(),
					e);
			return false;
		}
	}

	/**
	 * No help topic, as the 12.5.4 pages had.
	 */
	public String getHelpID() {
		return null;
	}
}
