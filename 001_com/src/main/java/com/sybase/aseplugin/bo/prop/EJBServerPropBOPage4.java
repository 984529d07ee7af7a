/*
 * Shows the EJB server's resource limits in numeric-only text fields and writes changed values
 * back on apply. The constructor installs the numeric documents, and init fills them from the
 * JServer reference. It then registers this page as their listener, so every edit turns Apply on.
 * deploy compares each trimmed field with the server's current value and sets the ones that
 * differ. It saves the repository once if any changed. A stack size field is shown and applied
 * only on Solaris.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage4;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.jaguar.management.JServer;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class handles the logic for displaying the EJB Server's
 * Resources properties page.
 */
class EJBServerPropBOPage4 extends ASEBasePropertiesPage2 implements DocumentListener {

	private EJBServerPropGOPage4 _go;

	private JServer _jagServer;
	private EJBServerSO _so;

	/**
	 * Constructor.
	 */
	public EJBServerPropBOPage4(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new EJBServerPropGOPage4(), MessageText.getString("MSG_RESOURCES")); //$NON-NLS-1$
		_go = (EJBServerPropGOPage4)getJPanel();

		// Each field gets a numeric-only document bounded from 0 to 2147483647, the largest int.
		// It goes in before init inserts the loaded text and before listeners are added, because
		// setDocument replaces the document a listener would be attached to.
		_go.maxNumberClientSessionTextField.setDocument(
			new NumericsOnlyDocument(true, 0f, 2147483647f));

		_go.messagePoolSizeTextField.setDocument(
			new NumericsOnlyDocument(true, 0f, 2147483647f));

		_go.messageQueueSizeTextField.setDocument(
			new NumericsOnlyDocument(true, 0f, 2147483647f));

		_go.networkBufferSizeTextField.setDocument(
			new NumericsOnlyDocument(true, 0f, 2147483647f));

		_go.maxNumberThreadsTextField.setDocument(
			new NumericsOnlyDocument(true, 0f, 2147483647f));
	}

	/**
	 * Initialize the Resources page.
	 */
	public void init() throws SQLException {

		try {
			_so = (EJBServerSO)getSO();
			_jagServer = _so.getConnection().getEJBServerReference();

			// Connection and thread counts use their own getters; the other three values are read
			// by resource key.
			_go.maxNumberClientSessionTextField.setText(_jagServer.getNumConnections());
			_go.messagePoolSizeTextField.setText(_jagServer.getResource("SRV_S_MSGPOOL")); //$NON-NLS-1$
			_go.messageQueueSizeTextField.setText(_jagServer.getResource("SRV_S_NUMMSGQUEUES")); //$NON-NLS-1$
			_go.networkBufferSizeTextField.setText(_jagServer.getResource("SRV_S_NETBUFSIZE")); //$NON-NLS-1$
			_go.maxNumberThreadsTextField.setText(_jagServer.getNumThreads());

			// Off Solaris the stack size label and field are hidden, and deploy skips the stack
			// size check as well.
			if(ASEUtils.OS_SOLARIS) {
				_go.stackSizeTextField.setText(_jagServer.getResource("SRV_S_STACKSIZE")); //$NON-NLS-1$
			} else {
				_go.stackSizeLabel.setVisible(false);
				_go.stackSizeTextField.setVisible(false);
			}

			// Listeners are registered after loading so filling the fields does not turn on Apply;
			// only these five fields are watched.
			_go.maxNumberClientSessionTextField.getDocument().addDocumentListener(this);
			_go.messagePoolSizeTextField.getDocument().addDocumentListener(this);
			_go.messageQueueSizeTextField.getDocument().addDocumentListener(this);
			_go.networkBufferSizeTextField.getDocument().addDocumentListener(this);
			_go.maxNumberThreadsTextField.getDocument().addDocumentListener(this);

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e); //$NON-NLS-1$
		}
	}

	/**
	 * Implementation of the DocumentListener interface
	 */
	public void changedUpdate(DocumentEvent event) {
		// Apply is turned on for any edit and never turned off here.
		enableApplyButton(true);
	}

	public void insertUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	/**
	 * Applies the changes made on the page.
	 * @return true if the apply was successful, false otherwise.
	 */
	public boolean deploy() {
		boolean changed = false;

		try {
			// Both sides are trimmed before comparing, so spaces around an unchanged number do not
			// count as a change.
			if(!_jagServer.getNumConnections().equals(_go.maxNumberClientSessionTextField.getText().trim())) {
				_jagServer.setNumConnections(_go.maxNumberClientSessionTextField.getText().trim());
				changed = true;
			}

			if(!_jagServer.getResource("SRV_S_MSGPOOL").equals(_go.messagePoolSizeTextField.getText().trim())) { //$NON-NLS-1$
				_jagServer.setResource("SRV_S_MSGPOOL", _go.messagePoolSizeTextField.getText().trim()); //$NON-NLS-1$
				changed = true;
			}

			if(!_jagServer.getResource("SRV_S_NUMMSGQUEUES").equals(_go.messageQueueSizeTextField.getText().trim())) { //$NON-NLS-1$
				_jagServer.setResource("SRV_S_NUMMSGQUEUES", _go.messageQueueSizeTextField.getText().trim());//$NON-NLS-1$
				changed = true;
			}

			if(!_jagServer.getResource("SRV_S_NETBUFSIZE").equals(_go.networkBufferSizeTextField.getText().trim())) { //$NON-NLS-1$
				_jagServer.setResource("SRV_S_NETBUFSIZE", _go.networkBufferSizeTextField.getText().trim()); //$NON-NLS-1$
				changed = true;
			}
			if(!_jagServer.getNumThreads().equals(_go.maxNumberThreadsTextField.getText().trim())) {
				_jagServer.setNumThreads(_go.maxNumberThreadsTextField.getText().trim());
				changed = true;
			}

			if(ASEUtils.OS_SOLARIS) {
				if(!_jagServer.getResource("SRV_S_STACKSIZE").equals(_go.stackSizeTextField.getText().trim())) { //$NON-NLS-1$
					// The trimmed text is compared before the minimum is applied. parseInt throws
					// on empty or non-numeric text, which ends in the error dialog and a false
					// result. For example, 32768 is stored as 65536, while 131072 is stored
					// unchanged.
					String stackSize = _go.stackSizeTextField.getText().trim();
					// Stack sizes below 65536 are raised to that minimum.
					if(Integer.parseInt(stackSize) < 65536) {
						stackSize = "65536"; //$NON-NLS-1$
					}
					_jagServer.setResource("SRV_S_STACKSIZE", stackSize); //$NON-NLS-1$
					changed = true;
				}
			}

			// A single saveRepository call covers every value set above and is skipped when
			// nothing differed.
			if(changed == true)
				_so.saveRepository();

			return true;
		} catch(Exception exc) {
			Support.showDetailsError(null, getClass(), getJDialog(), exc.getMessage(), exc);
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
