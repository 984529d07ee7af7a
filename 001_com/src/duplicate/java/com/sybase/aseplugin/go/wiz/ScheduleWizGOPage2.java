/*
 * Shows two instructions above the property panel of a SchedulePropGOPage2 and reports the comment
 * and shared values entered there. The page builds no input controls itself, and its getters read
 * live values from the embedded sheet.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage2;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/** 
 *	Schedule wizard page for the comment and shared options.
 */
public class ScheduleWizGOPage2 extends ASEBaseWizGOPage {
	private static String COMMENT_LABEL;
	private static String SHARED_LABEL;
	
	private SchedulePropGOPage2 _propSheet;

	static {
		COMMENT_LABEL = MessageText.getString("SCHED_WIZ_SENT_COMMENT");
		SHARED_LABEL = MessageText.getString("SCHED_WIZ_SENT_SHARED");
	}
	
	public ScheduleWizGOPage2() {
		super(ASEImages.getScheduleWizardImage());

		// Each page instance gets its own sheet. Other pages that create their own sheet do not
		// share these values.
		_propSheet = new SchedulePropGOPage2();
		ASAPanel propPanel = _propSheet.getPropPanel();
	
		ASEMultiLineLabel comment = new ASEMultiLineLabel(COMMENT_LABEL);
		ASEMultiLineLabel shared = new ASEMultiLineLabel(SHARED_LABEL);

		add(comment, 1, 0, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(shared, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(propPanel, 1, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

		Component glue = Box.createGlue(); //Add vertical glue 
		// A vertical weight of 1.0 pushes the three rows to the top, and a horizontal weight of 0
		// leaves the width to them.
		add(glue, 1, 3, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
	
	public String getComment() {
		return _propSheet.getCommentField();
	}
	
	public boolean getShared() {
		return _propSheet.getSharedField();
	}
}
