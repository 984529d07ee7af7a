package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TriggerSO;

/**
 * The third wizard page for the wizard used to create triggers.
 */
class TriggerWizBOPage3 extends SummaryWizBOPage {
	/**
	 * This initializer runs after the superclass constructor, so getSO returns the SO that
	 * constructor stored.
	 */
	TriggerSO _so = (TriggerSO) getSO();

	/**
	 * Constructs an instance of the third wizard page used to create triggers.
	 *
	 * @param parent
	 *            The wizard used to create triggers.
	 */
	public TriggerWizBOPage3(TriggerWizard parent) {
		super(parent, ASEImages.getTriggerWizardImage());
	}

	@Override
	public boolean onSetActive() {
		StringBuffer buffer = new StringBuffer();
		String nameText = MessageText.getString("DISP_NAME_TEXT")
				+ ": " + _so.getName();
		String eventsText = MessageText.getString("MSG_TYPE_OF_TRIGGER")
				+ ": " + "\n";
		// Each chosen event is listed on its own line, in the order Delete, Insert, Update.
		String newText = "";

		if (_so.isDeleteTrigger()) {
			newText += "Delete " + "\n";
		}

		if (_so.isInsertTrigger()) {
			newText += "Insert " + "\n";
		}

		if (_so.isUpdateTrigger()) {
			newText += "Update " + "\n";
		}

		if (_so.isUpdateOfTrigger()) {
			newText += "Update Columns";
		}

		buffer.append(nameText);
		buffer.append("\n\n");
		buffer.append(eventsText);
		buffer.append(newText);
		buffer.append("\n\n");

		setSummaryInfo(buffer.toString());
		setFinishLineText(MessageText.getString("SUMMARY_WIZ_FINISH_EDITOR"));

		return true;
	}
}
