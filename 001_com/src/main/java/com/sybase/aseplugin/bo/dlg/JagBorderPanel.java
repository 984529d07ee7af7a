package com.sybase.aseplugin.bo.dlg;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * A panel with an etched or titled border. The alignment and bevel arguments
 * are accepted but ignored.
 */
public class JagBorderPanel extends JPanel
{
	/**
	 * All constants are 0 and are ignored by the constructors, so they cannot be told apart.
	 */
	public static final int ALIGN_LEFT = 0;

	public static final int BEVEL_RAISED = 0;

	public static final int BEVEL_LOWERED = 0;

	public static final int BEVEL_NONE = 0;

	public JagBorderPanel(int bevelType)
	{
		setBorder(BorderFactory.createEtchedBorder());
	}

	public JagBorderPanel(String title)
	{
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public JagBorderPanel(String title, int alignment)
	{
		setBorder(BorderFactory.createTitledBorder(title));
	}

	public JagBorderPanel(String title, int alignment, int bevelType)
	{
		setBorder(BorderFactory.createTitledBorder(title));
	}

	/**
	 * Accepted for call compatibility only and has no effect.
	 */
	public void setIPadSides(int dummy)
	{
	}
}
