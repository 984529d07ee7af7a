/*
 * Loads the server's CosNaming naming-service properties into the panel, keeps dependent controls
 * enabled or disabled as the user toggles them, and writes changed values back on apply. init
 * fetches the JServer reference from the server SO, fills the fields through getAllProperties, and
 * only then registers listeners. After that, every edit or click turns on the Apply button. deploy
 * compares each control with the current server property and sets the ones that differ. It calls
 * saveRepository once if anything was set. The enable helpers are shared by loading and by click
 * handling, so both paths decide the same controls.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBServerPropGOPage2;
import com.sybase.aseplugin.so.EJBServerSO;
import com.sybase.jaguar.management.JServer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class handles the logic for displaying the EJB Server's
 * Naming service properties page.
 */
class EJBServerPropBOPage2 extends ASEBasePropertiesPage2 implements DocumentListener, ActionListener {

	/**
	 * Panel created in the constructor and cast from getJPanel; every widget this page reads or
	 * writes lives on it.
	 */
	private EJBServerPropGOPage2 _go;

	/**
	 * Server reference fetched in init; every get and set of a CosNaming property goes through it,
	 * so it must be set before getAllProperties or deploy run.
	 */
	private JServer _jagServer;
	private EJBServerSO _so;

	/**
	 * Constructor.
	 */
	public EJBServerPropBOPage2(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new EJBServerPropGOPage2(), MessageText.getString("MSG_NAMINGSERVICE")); //$NON-NLS-1$
		_go = (EJBServerPropGOPage2)getJPanel();
	}

	/**
	 * Initialize the Naming Service page.
	 */
	public void init() throws SQLException {
		try {
			_so = (EJBServerSO)getSO();
			_jagServer = _so.getConnection().getEJBServerReference();
			// Fields are filled before any listener is registered, so the setText calls made while
			// loading do not turn on the Apply button.
			getAllProperties();
			_go.namingServerCheckBox.addActionListener(this);
			_go.heartbeatCheckBox.addActionListener(this);
			_go.transientRadioButton.addActionListener(this);
			_go.persistentRadioButton.addActionListener(this);

			_go.initialContextTextField.getDocument().addDocumentListener(this);
			_go.heartbeatFrequencyTextField.getDocument().addDocumentListener(this);
			_go.LDAPURLTextField.getDocument().addDocumentListener(this);
			_go.managerDNTextField.getDocument().addDocumentListener(this);
			_go.managerPasswordTextField.getDocument().addDocumentListener(this);

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e); //$NON-NLS-1$
		}
	}

	/**
	 * Copies each property from the server into the panel. The naming server flag decides which
	 * controls are usable, and the heartbeat block runs only when that flag is on. Any value other
	 * than false, in any case, counts as on, including True or an empty string.
	 */
	public void getAllProperties() {
		try {
			_go.initialContextTextField.setText(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.initialcontext")); //$NON-NLS-1$
			_go.LDAPURLTextField.setText(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.ldapurl")); //$NON-NLS-1$
			_go.managerDNTextField.setText(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.mgrdn")); //$NON-NLS-1$
			_go.managerPasswordTextField.setText(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.mgrpwd")); //$NON-NLS-1$

			boolean bool;

			if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.nameserver").equalsIgnoreCase("false")) { //$NON-NLS-1$ //$NON-NLS-2$
				_go.namingServerCheckBox.setSelected(false);
				// setEnabledNameServerProperties also selects Transient and disables the LDAP
				// fields; the strategy check further down then replaces that selection with the
				// stored strategy.
				setEnabledNameServerProperties(false);
				bool = setEnabledHeartbeat(false);
			} else {
				_go.namingServerCheckBox.setSelected(true);
				setEnabledNameServerProperties(true);
				bool = setEnabledHeartbeat(true);
			}

			// bool is the value just passed to setEnabledHeartbeat, which returns its argument
			// unchanged, so heartbeat values load only with the naming server on.
			if(bool == true) {
				if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.heartbeat").equalsIgnoreCase("true")) { //$NON-NLS-1$ //$NON-NLS-2$
					_go.heartbeatCheckBox.setSelected(true);
					_go.heartbeatFrequencyLabel.setEnabled(true);
					_go.heartbeatFrequencyTextField.setEnabled(true);
					_go.heartbeatFrequencyTextField.setText(
						_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.heartbeatfrequency")); //$NON-NLS-1$
				} else {
					_go.heartbeatCheckBox.setSelected(false);
					_go.heartbeatFrequencyLabel.setEnabled(false);
					_go.heartbeatFrequencyTextField.setEnabled(false);
				}
			}

			// Any strategy other than Persistent, compared ignoring case, shows as Transient, and
			// only Persistent enables the LDAP URL and manager fields.
			if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.strategy").equalsIgnoreCase("Persistent")) { //$NON-NLS-1$ //$NON-NLS-2$
				_go.persistentRadioButton.setSelected(true);
				setEnabledPersistent(true);
			} else {
				_go.transientRadioButton.setSelected(true);
				setEnabledPersistent(false);
			}

		} catch (Exception e) {
			Support.showDetailsError(null, getClass(), getJDialog(), MessageText.getString("PROBLEM_GET_NAMING_SERVICE_PROPERTY"), e); //$NON-NLS-1$
		}
	}

	// Enables and disables fields that are dependent on whether or not the naming server
	// is persistent and in use.
	private void setEnabledPersistent(boolean bool) {
		// Label and field are toggled in pairs for LDAP URL, manager DN and manager password; the
		// values themselves are left as they are.
		_go.LDAPURLLabel.setEnabled(bool);
		_go.LDAPURLTextField.setEnabled(bool);

		_go.managerDNLabel.setEnabled(bool);
		_go.managerDNTextField.setEnabled(bool);

		_go.managerPasswordLabel.setEnabled(bool);
		_go.managerPasswordTextField.setEnabled(bool);
	}

	/**
	 * Whichever way bool goes, the strategy is reset to Transient and the LDAP fields are
	 * disabled; only the two strategy radio buttons follow bool.
	 */
	private void setEnabledNameServerProperties(boolean bool) {
		_go.transientRadioButton.setSelected(true);

		_go.persistentRadioButton.setEnabled(bool);
		_go.transientRadioButton.setEnabled(bool);

		setEnabledPersistent(false);
	}

	/**
	 * Enables the heartbeat box only and hands bool back so the caller can branch on it; the
	 * frequency label and field are handled by callers.
	 */
	private boolean setEnabledHeartbeat(boolean bool) {
		_go.heartbeatCheckBox.setEnabled(bool);

		return bool;
	}

	/**
	 * Implementation of the DocumentListener interface
	 */
	public void changedUpdate(DocumentEvent event) {
		// Any edit of the five watched text fields turns Apply on; nothing here turns it off, even
		// if the text returns to the stored value.
		enableApplyButton(true);
	}

	public void insertUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	public void removeUpdate(DocumentEvent event) {
		enableApplyButton(true);
	}

	/**
	 * Implementation of the action listener interface.
	 */
	public void actionPerformed(ActionEvent event) {
		// Apply is turned on for every click on a watched button, before the source is examined.
		enableApplyButton(true);

		try {
			// Turning the naming server on restores the heartbeat box and enables the frequency
			// field only if heartbeat is already checked. Turning it off disables both but keeps
			// their checked state and text.
			if(event.getSource() == _go.namingServerCheckBox) {
				if(_go.namingServerCheckBox.isSelected()) {
					setEnabledNameServerProperties(true);
					setEnabledHeartbeat(true);

					if(_go.heartbeatCheckBox.isSelected()) {
						_go.heartbeatFrequencyLabel.setEnabled(true);
						_go.heartbeatFrequencyTextField.setEnabled(true);
					} else {
						_go.heartbeatFrequencyLabel.setEnabled(false);
						_go.heartbeatFrequencyTextField.setEnabled(false);
					}
				} else {
					setEnabledNameServerProperties(false);
					setEnabledHeartbeat(false);
					_go.heartbeatFrequencyLabel.setEnabled(false);
					_go.heartbeatFrequencyTextField.setEnabled(false);
				}
			} else

			if(event.getSource() == _go.heartbeatCheckBox) {
				if(_go.heartbeatCheckBox.isSelected()) {
					_go.heartbeatFrequencyLabel.setEnabled(true);
					_go.heartbeatFrequencyTextField.setEnabled(true);
				} else {
					_go.heartbeatFrequencyLabel.setEnabled(false);
					_go.heartbeatFrequencyTextField.setEnabled(false);
				}
			} else

			if(event.getSource() == _go.transientRadioButton) {
				// Radio clicks only toggle the LDAP and manager fields; the strategy itself is
				// written in deploy.
				setEnabledPersistent(false);
			} else

			if(event.getSource() == _go.persistentRadioButton) {
				setEnabledPersistent(true);
			}

		} catch (Exception exc) {
			Support.showDetailsError(null, getClass(), getJDialog(), exc.getMessage(), exc);
		}
	}

	/**
	 * Applies the changes made on the page.
	 * @return true if the apply was successful, false otherwise.
	 */
	public boolean deploy() {
		// Set by each property written below and decides whether saveRepository runs at the end.
		boolean changed = false;
		try {
			// The untrimmed text is compared but the trimmed text is stored. So with abc on the
			// server and " abc " in the field, the check counts a change and abc is written again.
			if(!_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.initialcontext").equals(_go.initialContextTextField.getText())) { //$NON-NLS-1$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.initialcontext", _go.initialContextTextField.getText().trim()); //$NON-NLS-1$
				changed = true;
			}

			// Strategy is written in lower case while the server value is compared ignoring case,
			// so Transient or transient on the server both count as unchanged.
			if(_go.transientRadioButton.isSelected() && !_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.strategy").equalsIgnoreCase("Transient")) { //$NON-NLS-1$ //$NON-NLS-2$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.strategy", "transient"); //$NON-NLS-1$ //$NON-NLS-2$
				setEnabledPersistent(false);
				changed = true;
			}

			if(_go.persistentRadioButton.isSelected() && !_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.strategy").equalsIgnoreCase("Persistent")) { //$NON-NLS-1$ //$NON-NLS-2$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.strategy", "persistent"); //$NON-NLS-1$ //$NON-NLS-2$
				setEnabledPersistent(true);
				changed = true;
			}

			if(!_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.mgrdn").equals(_go.managerDNTextField.getText())) { //$NON-NLS-1$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.mgrdn", _go.managerDNTextField.getText().trim()); //$NON-NLS-1$
				changed = true;
			}
			// getPassword returns a char array, which is turned into a String for both the
			// comparison and the stored value.
			if(!_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.mgrpwd").equals(new String(_go.managerPasswordTextField.getPassword()))) { //$NON-NLS-1$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.mgrpwd", new String(_go.managerPasswordTextField.getPassword()).trim()); //$NON-NLS-1$
				changed = true;
			}

			if(!_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.ldapurl").equals(_go.LDAPURLTextField.getText())) { //$NON-NLS-1$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.ldapurl", _go.LDAPURLTextField.getText().trim()); //$NON-NLS-1$
				changed = true;
			}

			// There are three cases. False on the server with the box checked writes true. True
			// with the box unchecked writes false. An empty value writes the checkbox state and a
			// default bind password.
			if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.nameserver").equalsIgnoreCase("false") &&
				_go.namingServerCheckBox.isSelected()) { //$NON-NLS-1$ //$NON-NLS-2$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.nameserver", "true"); //$NON-NLS-1$ //$NON-NLS-2$
				changed = true;
			} else

			if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.nameserver").equalsIgnoreCase("true") &&
				!_go.namingServerCheckBox.isSelected()) { //$NON-NLS-1$ //$NON-NLS-2$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.nameserver", "false"); //$NON-NLS-1$ //$NON-NLS-2$
				changed = true;
			} else if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.nameserver").length() == 0) {//$NON-NLS-1$
				// String.valueOf of the checkbox gives true or false. A nonempty stored value that
				// is neither true nor false in any case matches none of the three branches and is
				// left as is.
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.nameserver", String.valueOf(_go.namingServerCheckBox.isSelected()));//$NON-NLS-1$
				_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.bindpassword", String.valueOf("jaguar"));//$NON-NLS-1$
				changed = true;
			}

			// Heartbeat is written only while its box is enabled, which after loading or a click
			// means the naming server box is on; otherwise the stored heartbeat settings stay
			// untouched.
			if(_go.heartbeatCheckBox.isEnabled()) {
				if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.heartbeat").equalsIgnoreCase("false") &&
					_go.heartbeatCheckBox.isSelected()) { //$NON-NLS-1$ //$NON-NLS-2$
					_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.heartbeat", "true"); //$NON-NLS-1$ //$NON-NLS-2$
				changed = true;
				} else if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.heartbeat").equalsIgnoreCase("true") &&
					!_go.heartbeatCheckBox.isSelected()) { //$NON-NLS-1$ //$NON-NLS-2$
					_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.heartbeat", "false"); //$NON-NLS-1$ //$NON-NLS-2$
					changed = true;
				} else

				if(_jagServer.getProperty("com.sybase.jaguar.server.CosNaming.heartbeat").length()== 0 &&
					_go.heartbeatCheckBox.isSelected()) { //$NON-NLS-1$
					// An empty stored heartbeat is written as true only when the box is checked;
					// an unchecked box over an empty value writes nothing.
					_jagServer.setProperty("com.sybase.jaguar.server.CosNaming.heartbeat", String.valueOf("true")); //$NON-NLS-1$ //$NON-NLS-2$
					changed = true;
				}

				// The null test comes first so a missing frequency is written instead of calling
				// equals on null. The frequency text is stored even while its field is disabled
				// because heartbeat is unchecked.
				if(_jagServer.getProperty(
					"com.sybase.jaguar.server.CosNaming.heartbeatfrequency") == null || //$NON-NLS-1$
					!_jagServer.getProperty(
					"com.sybase.jaguar.server.CosNaming.heartbeatfrequency").equals(_go.heartbeatFrequencyTextField.getText())) { //$NON-NLS-1$ //$NON-NLS-2$
					_jagServer.setProperty(
					"com.sybase.jaguar.server.CosNaming.heartbeatfrequency", _go.heartbeatFrequencyTextField.getText().trim()); //$NON-NLS-1$
					changed = true;
				}
			}

			// One saveRepository call covers all properties set above; with nothing changed, true
			// is returned without saving.
			if(changed == true) {
				_so.saveRepository();
			}

			return true;

		} catch(Exception exc) {
			// Any exception shows an error and returns false; properties already set before it are
			// not followed by saveRepository here.
			Support.showDetailsError(null, getClass(),
				getJDialog(), exc.getMessage(), exc);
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
