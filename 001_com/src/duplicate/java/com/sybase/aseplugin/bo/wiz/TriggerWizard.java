package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.TriggerBO;
import com.sybase.aseplugin.bo.TriggersCtrBO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.central.SCPageController;

/**
 * The wizard used to create triggers.
 */
public class TriggerWizard extends ASEBaseWizardDialog2 {
	private TriggerWizBOPage1 _page1;
	private TriggerWizBOPage2 _page2;
	private TriggerWizBOPage3 _page3;

	/**
	 * Constructs an instance of the wizard used to create triggers.
	 *
	 * @param so
	 *            The SO for the wizard.
	 * @param parent
	 *            The parent BO for the wizard.
	 */
	public TriggerWizard(TriggerSO so, TriggersCtrBO parent) {
		super(so, parent, MessageText.getString("MSG_ADD_TRIGGER"));
	}

	@Override
	public SCPageController[] getPages() {
		// Pages are recreated on every call, and the fields hold the latest set.
		_page1 = new TriggerWizBOPage1(this);
		_page2 = new TriggerWizBOPage2(this);
		_page3 = new TriggerWizBOPage3(this);
		SCPageController[] controllers = { _page1, _page2, _page3 };

		return controllers;
	}

	@Override
	public boolean onWizardFinish() {
		String text = getWizardText();
		TriggerSO so = (TriggerSO) getSO();

		so.setSQLText(text);
		// The generated statement is opened in an editor rather than executed, so the user
		// completes the body first.
		new TriggerBO(so, (TriggersCtrBO) getParent()).openEditor(true);

		return true;
	}

	/**
	 * Gets the create statement for the "create trigger" statement that is
	 * opened in the text editor at the end of the wizard.
	 *
	 * @return The create statement for the "create trigger" statement that is
	 *         opened in the text editor at the end of the wizard.
	 */
	private String getWizardText() {
		TriggerSO so = (TriggerSO) getSO();
		String text = "CREATE TRIGGER "
				+ so.getOwner()
				+ "." + so.getName()
				+ " ON " + so.getTableOwner() + "." + so.getTableName();

		String forText = " For ";
		String eventText = "";

		// Events are joined with ", " in the fixed order INSERT, DELETE, UPDATE. For example,
		// insert plus update gives "INSERT, UPDATE".
		if (so.isInsertTrigger()) {
			eventText += "INSERT";
		}

		if (so.isDeleteTrigger()) {
			if (eventText.length() != 0) {
				eventText += ", ";
			}

			eventText += "DELETE";
		}

		// An update-of-columns trigger still declares FOR UPDATE. Its columns are tested in the
		// body with IF UPDATE.
		if (so.isUpdateTrigger() || so.isUpdateOfTrigger()) {
			if (eventText.length() != 0) {
				eventText += ", ";
			}

			eventText += "UPDATE";
		}

		eventText += " AS";

		String body = "";

		if (so.isUpdateOfTrigger()) {
			String[] columns = so.getColumns();

			// Each column gets its own IF UPDATE block. For example, columns a and b yield two
			// empty BEGIN/END blocks.
			for (int i = 0; i < columns.length; i++) {
				body += "   IF UPDATE (" + columns[i] + ")" + "\n";
				body += "      BEGIN" + "\n" + "         " + "\n";
				body += "      END" + "\n\n";
			}
		} else {
			body += "      BEGIN" + "\n" + "         " + "\n";
			body += "      END";
		}

		return text + "\n" + forText + eventText + "\n\n" + body;
	}
}
