/*
 * Lists the roles the server offers for activation in a non-modal dialog and turns the selected
 * roles on or off with "set role" commands. The outer controller holds the server objects and two
 * flags that the inner page reads and writes. The populated flag makes the column layout get fixed
 * once. The canAccessSyTbl flag records whether rows carry four columns. Each selection change
 * calls setOKText, which labels the OK button activate or deactivate from column 1 of the first
 * selected row. onOk runs one command per selected row, gathers the error messages, then refills
 * the list and reselects the rows unless SQL preview is enabled.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.RoleActivationDialogGOPage;
import com.sybase.aseplugin.so.ServerSO;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class RoleActivationDialog extends ASEDialogController {
	class RoleActivationDialogBOPage extends ASEPageController implements ListSelectionListener, ActionListener {
		/**
		 * Cells in column 1 (active) and column 3 (password) are compared with this string to
		 * decide the granted state and whether a password applies.
		 */
		String yes = ASEUtils.getString("MSG_YES");
		String no = ASEUtils.getString("MSG_NO");
		/**
		 * The two button labels also act as the mode flag: onOk compares the OK button text with
		 * deactiveRole to choose the command.
		 */
		String activeRole = ASEUtils.getString("BTTN_ACTIVATE_ROLE");
		String deactiveRole = ASEUtils.getString("BTTN_DEACTIVATE_ROLE");
		/**
		 * Used only as a column heading; actionPerformed and onOk declare locals with the same
		 * name that hide it.
		 */
		String roleName = ASEUtils.getString("MSG_ROLE_TYPE");
		String active = ASEUtils.getString("MSG_ACTIVE");
		String def = ASEUtils.getString("MSG_DEFAULT_TYPE");
		String pwText = ASEUtils.getString("DISP_PASSWORD_TEXT");
		private RoleActivationDialogGOPage _go;

		public RoleActivationDialogBOPage(SCDialogSupport dialogSupport) {
			super(dialogSupport, new RoleActivationDialogGOPage());
			_go = (RoleActivationDialogGOPage) getJPanel();
			// Every selection change reaches valueChanged, which recomputes the OK label and the
			// password state.
			_go.rolesMultiList.addListSelectionListener(this);
			_go.propertiesButton.addActionListener(this);
		}

		public String getHelpID() {
			return "SERVER_DLG_ROLE_ACTIVATION_15";
		}

		/**
		 * Initializes this page: fills the role list and sizes the OK button.
		 */
		public void init() {
			// standard button 1 is the OK button, 2 the Cancel button
			_ds.getStandardButtonById(2).setText(ASEUtils.getString("MENU_CLOSE"));
			// Filled first so the headings and the properties button visibility are settled before
			// the button is sized.
			populateData();
			FontMetrics fm = _go.getFontMetrics(_ds.getStandardButtonById(1).getFont());
			int maxOKButtonWidth = 0;
			// The preferred width is the button's current preferred width plus the longer label's
			// width, so swapping labels later does not change the size. For example, 80 px plus a
			// 90 px deactivate label gives 170.
			if (fm.stringWidth(deactiveRole) > fm.stringWidth(activeRole))
				maxOKButtonWidth = fm.stringWidth(deactiveRole) + (int) _ds.getStandardButtonById(1).getPreferredSize().getWidth();
			else
				maxOKButtonWidth = fm.stringWidth(activeRole) + (int) _ds.getStandardButtonById(1).getPreferredSize().getWidth();
			_ds.getStandardButtonById(1).setPreferredSize(new Dimension(maxOKButtonWidth, (int) _ds.getStandardButtonById(1).getPreferredSize().getHeight()));
			// This starting label is corrected by setOKText below to match the selection.
			_ds.getStandardButtonById(1).setText(activeRole);
			_go.propertiesButton.setEnabled(false);
			_ds.getStandardButtonById(1).setMnemonic(ASEUtils.getMnemonic("MNEM_ACTIVATE_ROLE"));

			// With nothing selected yet, this disables OK and the password controls.
			setOKText();
		}

		/**
		 * Called when the user clicks on a role on the list.
		 */
		public void valueChanged(ListSelectionEvent e) {
			setOKText();
		}

		// Bring up properties for the selected roles if any
		public void actionPerformed(ActionEvent e) {
			// Opens one properties window per selected row, using the role name in column 0.
			int rows[] = _go.rolesMultiList.getSelectedRows();
			for (int i = 0; i < rows.length; i++) {
				String roleName = _go.rolesMultiList.getStringAt(rows[i], 0);
				ContainerViewBO.openRoleProperties(_srvBO, roleName);
			}
		}

		/**
		 * Populates the multilist box with roles names.
		 */
		public void populateData() {
			// -1 means no rows are reselected after filling.
			populateData(-1, -1);
		}

		/**
		 * Fills the role list. When firstRow is not -1, the rows from
		 * firstRow to lastRow are selected afterwards.
		 */
		public void populateData(int firstRow, int lastRow) {
			try {
				// The roles are fetched before the list is cleared, so a SQLException leaves the
				// previous rows in place. Each element is a row Vector.
				Vector rolesList = _srvSO.getActivationRoles();
				_go.rolesMultiList.clear();
				for (int i = 0; i < rolesList.size(); i++) {
					Vector rowSelected = (Vector) rolesList.elementAt(i);
					if (i == 0) {
						// The layout is chosen only on the first fill, from the first row's size:
						// 4 values give four headings, other sizes give two and hide the
						// properties button. An empty result leaves populated false.
						if (!populated) {
							if (rowSelected.size() == 4) {
								canAccessSyTbl = true;
								_go.rolesMultiList.setColumnHeadings(new String[] { roleName, active, def, pwText });
							} else {
								canAccessSyTbl = false;
								_go.rolesMultiList.setColumnHeadings(new String[] { roleName, active });
								_go.propertiesButton.setVisible(false);
							}
							populated = true;
						}
					}

					_go.rolesMultiList.setColumnHasIconTextData(0, true);
					// The whole row Vector becomes the row, with the role icon in column 0.
					_go.rolesMultiList.addRowWithIcon(RoleBO.ROLE_ICON, (Vector) rolesList.elementAt(i));
				}
				_go.rolesMultiList.setInitialColumnWidths();
				// The password field is cleared on every refresh, so a password is never carried
				// over to the next command.
				_go.passwdField.setText("");
				// Reselection is one contiguous interval. For example, rows 1 and 4 before a
				// refresh become rows 1 through 4.
				if (firstRow != -1)
					_go.rolesMultiList.setRowSelectionInterval(firstRow, lastRow);
			} catch (SQLException e) {
				Support.showDetailsError(_srvSO.getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
			}
		}

		// update the OK button text
		public void setOKText() {
			int rows[] = _go.rolesMultiList.getSelectedRows();

			// check to see if rows has any selection which is of mixed type,
			// in that case we can't do anything and return here.
			if (rows.length > 1) {
				// Pairwise check of column 1 across the selection. For example, one "yes" row with
				// one "no" row cannot share one on/off label, so OK is disabled. The properties
				// and password states are left as they were.
				for (int i = 0; i < rows.length - 1; i++) {
					String str1 = _go.rolesMultiList.getStringAt(rows[i], 1);
					for (int j = i + 1; j < rows.length; j++)
						if (!str1.equals(_go.rolesMultiList.getStringAt(rows[j], 1))) {
							enableOkButton(false);
							return; // nothing to do
						}
				}
			}

			if (rows.length > 0 && rows[0] != -1) {
				// A granted role gets the deactivate label; any other value gets the activate
				// label.
				boolean isGranted = _go.rolesMultiList.getStringAt(rows[0], 1).equals(yes);
				if (isGranted)
					_ds.getStandardButtonById(1).setText(deactiveRole);
				else
					_ds.getStandardButtonById(1).setText(activeRole);
				_ds.getStandardButtonById(1).setMnemonic(ASEUtils.getMnemonic("MNEM_ACTIVATE_ROLE"));
				// enable the properties button
				_go.propertiesButton.setEnabled(true);
				enableOkButton(true);

				if (!isGranted) {
					// With four-column data, the password is enabled only when column 3 equals
					// yes. With two columns it is always enabled for an inactive role.
					if (canAccessSyTbl) {
						boolean canUsePasswd = _go.rolesMultiList.getStringAt(rows[0], 3).equals(yes);
						_go.passwdLabel.setEnabled(canUsePasswd);
						_go.passwdField.setEnabled(canUsePasswd);
					} else {
						_go.passwdLabel.setEnabled(true);
						_go.passwdField.setEnabled(true);
					}
				} else {
					// disable password and label
					_go.passwdLabel.setEnabled(false);
					_go.passwdField.setEnabled(false);
				}
			} else {
				// no selections exists
				enableOkButton(false);
				// disable password and label
				_go.passwdLabel.setEnabled(false);
				_go.passwdField.setEnabled (false);
			}

		}

		/**
		 * Returning false keeps the dialog open after a successful preview.
		 */
		public boolean closeDialogWhenPreviewIsSuccessful() {
			return false;
		}

		public boolean onOk() {
			// Collects every failed command's message, separated by a blank line, so they can be
			// shown in one error.
			String errStr = new String("");
			int rows[] = _go.rolesMultiList.getSelectedRows();

			for (int i = 0; i < rows.length; i++) {
				if (rows[i] == -1)
					continue;

				String roleName = _go.rolesMultiList.getStringAt(rows[i], 0);
				String sql = null;

				// The button label set by setOKText applies the same on or off command to every
				// selected row. When activating, the one trimmed password is sent for each role.
				if (_ds.getStandardButtonById(1).getText().equals(deactiveRole))
					sql = SQLs.getString("set role {0} off", roleName);
				else { // coming here means, one of the roles is not turned on
					// quotes in the password are doubled for the SQL literal
					if (_go.passwdField.isEnabled() && _go.passwdField.getPassword().length > 0)
						sql = (SQLs.getString("set role {0} with passwd ''{1}'' on", roleName, 
								new String(_go.passwdField.getPassword()).trim().replace("'", "''")));
					else
						sql = (SQLs.getString("set role {0} on", roleName));
				}

				// Each command runs on its own, so one failure does not stop the remaining roles.
				try {
					_srvSO.getConnection().executeCommand(sql);
				} catch (SQLException e) {
					if (errStr.length() > 0)
						errStr += "\n\n";
					errStr += e.getMessage();
				}
			}
			if (errStr.length() > 0) {
				Support.showError(_srvSO.getConnection(), this.getClass(), getJDialog(), errStr);
			}
			// With SQL preview enabled, the page returns true without refreshing the list.
			if (Support.getEnableSQLPreview())
				return true;
			else {
				// refresh the list and keep the dialog open
				if (rows.length > 0) {
					populateData(rows[0], rows[rows.length - 1]);
					_go.propertiesButton.setEnabled(true);
				} else {
					populateData();
					_go.propertiesButton.setEnabled(false);
				}
				// Returning false keeps the non-modal dialog open for further changes.
				return false;
			}
		}

	}

	/**
	 * These fields are assigned after the page is constructed, and the page's methods read them
	 * through the outer instance.
	 */
	private SCDialogSupport _ds;
	private ServerBO _srvBO;
	private ServerSO _srvSO;
	/**
	 * State shared with the inner page across refreshes.
	 */
	boolean populated = false;
	boolean canAccessSyTbl = false;

	public RoleActivationDialog(SCDialogSupport dialogSupport, ServerBO srvBO) {
		super(dialogSupport, new SCPageController[1]);
		// The page is created before _ds, _srvBO and _srvSO are assigned, so its constructor must
		// not use them.
		_pageControllers[0] = new RoleActivationDialogBOPage(dialogSupport);
		_ds = dialogSupport;
		_srvBO = srvBO;
		_srvSO = (ServerSO) srvBO.getSO();
		_ds.setDialogController(this);
		_ds.setTitle(ASEUtils.getString("CONTEXT_MENU_ROLE_ACTIVATION"));
		_ds.setResizable(true);
		_ds.setModal(false);
	}
}
