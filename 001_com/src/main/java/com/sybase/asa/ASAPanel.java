/*
 * A JPanel whose constructors each pass their arguments straight to the matching JPanel
 * constructor, adding no behaviour of its own.
 */
package com.sybase.asa;

import java.awt.LayoutManager;

import javax.swing.JPanel;

public class ASAPanel extends JPanel
{

  public ASAPanel()
  {
    super();
  }


  public ASAPanel(LayoutManager layoutManager)
  {
    super(layoutManager);
  }


  public ASAPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }


  public ASAPanel(LayoutManager layoutManager, boolean isDoubleBuffered)
  {
    super(layoutManager, isDoubleBuffered);
  }


}
