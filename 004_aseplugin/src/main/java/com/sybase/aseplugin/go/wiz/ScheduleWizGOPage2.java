/*
 * Lays out a schedule wizard page from two panels taken from a SchedulePropGOPage1 property page
 * and adds glue below them. The comment and sharing getters pass through to that property page, so
 * it holds the page's state.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.go.prop.SchedulePropGOPage1;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.Box;

public class ScheduleWizGOPage2 extends ASEBaseWizGOPage
{
     /**
      * The property sheet is created in the field initializer, so it exists before the constructor
      * asks it for its panels.
      */
     private SchedulePropGOPage1 _propSheet = new SchedulePropGOPage1();

     public ScheduleWizGOPage2()
     {
          super(ASEImages.getScheduleWizardImage());

          ASAPanel commentPanel = _propSheet.getPropPanel();

          int yPos = 0;
          // Explicit insets of 5 pixels on the left and right edges replace the shared INSETS
          // constants for these two embedded panels.
          add(_propSheet.getPropWizPanel(),1,yPos++,0,1,1,0,
              GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
              new Insets(0,5,0,5),0,0);
          add(commentPanel,1,yPos++,0,1,1,0,
              GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,
              new Insets(0,5,0,5),0,0);

          Component rigid1 = Box.createGlue();
          add(rigid1, 1, yPos++, 0, 1, 0, 1.0,
              GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
      }


      public String getComment()
      {
            return _propSheet.getCommentField();
      }

      public boolean getShared()
      {
            return _propSheet.getSharedField();
      }
}
