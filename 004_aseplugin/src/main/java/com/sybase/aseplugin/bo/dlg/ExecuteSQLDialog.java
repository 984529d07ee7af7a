package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.ServerGroupSO;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Controller for display the execute query dialog. This is where we collects
 * the script to execute.
 * 
 */
public class ExecuteSQLDialog extends ASEDialogController {

	/**
	 * The constructor is package-private; outside code opens the dialog through showDialog.
	 */
	ExecuteSQLDialog(SCDialogSupport support, ServerGroupSO so) {
		super(support, new SCPageController[1]);
		_pageControllers[0] = new ExecuteSQLDialogBOPage(support, so);
	}

	/**
	 * Creates and shows the dialog.
	 * 
	 * @param container
	 *            The GUI container or window which need to be set as parent
	 * @param so
	 *            The server group the SQL is executed on
	 * @return the result of rendering the dialog
	 */
	public static boolean showDialog(Container container, ServerGroupSO so) {
		// Unlike the options dialog, this one is not set modal here.
		SCDialogSupport support = Support.createDialogSupport(container);

		ExecuteSQLDialog dialog = new ExecuteSQLDialog(support, so);

		support.setDialogController(dialog);

		ASEMessageText title = new ASEMessageText(ASEUtils.getString("LABC_SERVER_GROUP_DLG_SQL_EXECUTION_TITLE"),
				so.getName());
		support.setTitle(title.toString());

		support.setResizable(true);
		// The dialog is shown immediately, and its render result is returned unchanged.
		return support.render();
	}
}

//EOF
