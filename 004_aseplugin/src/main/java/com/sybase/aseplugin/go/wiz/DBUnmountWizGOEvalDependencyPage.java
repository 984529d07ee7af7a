/*
 * Reuses the quiesce-hold dependency page layout and yes/no choice for the unmount wizard,
 * replacing only the two intro paragraphs' text after the parent constructor builds them.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEUtils;

public class DBUnmountWizGOEvalDependencyPage extends DBQuiesceHoldWizGOEvaluateDependencyPage {
    public DBUnmountWizGOEvalDependencyPage() {
        super();

        _introDependencyMatrixMultiLineLabel1.setText(
            ASEUtils.getString("DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART1"));

        _introDependencyMatrixMultiLineLabel2.setText(
            ASEUtils.getString("DB_UNMOUNT_WIZ_SENT_INTRO_DEPENDENCY_MATRIX_PART2"));

    }
}
