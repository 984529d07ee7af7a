package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.MessageText;

/**
 * Wizard page to prompt user whether to continue with unmount
 */
public class DBUnmountWizGOEvalDependencyPage extends DBQuiesceHoldWizGOEvaluateDependencyPage {
    
    // Constructor
    public DBUnmountWizGOEvalDependencyPage() {
    	super();
	// This runs after super() has built and placed both labels, so only their text changes and the
	// layout stays the same.
	_introDependencyMatrixMultiLineLabel1.setText(
	    MessageText.getString("DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1"));
	_introDependencyMatrixMultiLineLabel2.setText(
	    MessageText.getString("DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2"));
				
    }
}
