/*
 * Builds a rule wizard page with two explanation labels, an expression label and a scroll pane,
 * stacked in rows 0 to 3. Unlike the other pages in this package, the header image comes from the
 * caller rather than from ASEImages. The scroll pane is created empty, and nothing in the
 * constructor puts a view in it, so its content goes in through the public ruleExpression field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Image;

/**
 * The Rule Wizard's second page
 */
public class RuleWizGOPage2 extends ASEBaseWizGOPage {
    public ASEMultiLineLabel ruleExpressionExplanation1 = new ASEMultiLineLabel(
            ASEUtils.getString("RULE_WIZ_RE_EXPLANATION1"));
    public ASEMultiLineLabel ruleExpressionExplanation2 = new ASEMultiLineLabel(
            ASEUtils.getString("RULE_WIZ_RE_EXPLANATION2"));
    public ASALabel ruleInputExpress =
            new ASALabel(ASEUtils.getString("RULE_PROP_LABC_EXPRESSION"));
    public ASAScrollPane ruleExpression = new ASAScrollPane();

    /**
     * The image goes straight to the base page constructor, and this class keeps no copy of it.
     */
    public RuleWizGOPage2(Image image) {
        super(image);

        // The preferred size is set on the pane itself because the pane is the component added to
        // the layout. It starts at 400 by 100 pixels.
        ruleExpression.setPreferredSize(new Dimension(400, 100));

        int cRow = 0;
        add(ruleExpressionExplanation1,
                1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ruleExpressionExplanation2,
                1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(ruleInputExpress,
                1, cRow++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // This is the only component here with y weight 1.0 and fill BOTH. With no glue row, all
        // spare width and height from a larger page go into the expression area.
        add(ruleExpression,
                1, cRow++, 0, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
