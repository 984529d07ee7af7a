// Stand-in for the maker's utility class com.sybase.util.SybToolBarButton (absent): only the
// members the plug-in's subclass uses, written from its callers.
package com.sybase.util;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * A flat tool bar button: a plain border at rest, a raised one under the mouse and a lowered one
 * while pressed. The "XP" look draws the states with colours instead; it is off here.
 */
public class SybToolBarButton extends JButton {

    protected boolean _isXP = false;
    protected Border _noBorder;
    protected Border _buttonBorder;
    protected Border _pressedButtonBorder;
    protected Color _borderColor;
    protected Color _enteredColor;
    protected Color _pressedButtonColor;
    protected Color _pressedButtonBorderColor;

    public SybToolBarButton(Icon icon) {
        super(icon);
        initializeBorders();
        setBorder(_noBorder);
        setFocusable(false);
    }

    protected void initializeBorders() {
        _noBorder = BorderFactory.createEmptyBorder(2, 2, 2, 2);
        _buttonBorder = BorderFactory.createBevelBorder(BevelBorder.RAISED);
        _pressedButtonBorder = BorderFactory.createBevelBorder(BevelBorder.LOWERED);
    }

    /** The colour half way between the two. */
    protected static Color averageColor(Color c1, Color c2) {
        return new Color((c1.getRed() + c2.getRed()) / 2, (c1.getGreen() + c2.getGreen()) / 2,
                         (c1.getBlue() + c2.getBlue()) / 2);
    }
}
