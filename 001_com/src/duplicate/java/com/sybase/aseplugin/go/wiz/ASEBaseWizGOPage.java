package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;

/**
 * The <code>ASEBaseWizGOPage</code> is the base class for ASE wizard pages
 * that show a wizard image.
 */
public class ASEBaseWizGOPage extends ASABaseGridBagPanel
{
   /** a label to hold the image of the wizard */
   private ASALabel _imageLabel = new ASALabel();
   /** the image of this panel */
   private Image _image;
   
   /**
    * Constructor
    */
   public ASEBaseWizGOPage()
   {
      super();
      _init();
   }

   /**
    * Returns a new wizard page with the specified image
    * @param image the image
    */
   public ASEBaseWizGOPage(Image image)
   {
      super();
      _image = image;
      _init();
   }

   /**
    * Returns a new wizard page with the specified isDoubleBuffered boolean
    * @param isDoubleBuffered true if it is double buffered
    */
   public ASEBaseWizGOPage(Image image, final boolean isDoubleBuffered)
   {
      super(isDoubleBuffered);
      _image = image;
      _init();
   }


   /**
    * Returns the wizard page with specific insets
    * @param insets the insets to set the wizard page to.
    */
   public ASEBaseWizGOPage(Image image, final Insets insets)
   {
      super(insets);
      _image = image;
      _init();
   }


   /**
    * Returns a new wizard page with the specified isDoubleBuffered boolean and
    * insets.
    * @param isDoubleBuffered the double buffered boolean
    * @param insets the insets
    */
   public ASEBaseWizGOPage( Image image, final boolean isDoubleBuffered, final Insets insets )
   {
      super(isDoubleBuffered, insets);
      _image = image;
      _init();
   }

   /**
    * Initializes this object
    */
   private void _init()
   {
      // _image must already be set by the calling constructor. With the no-argument constructor it
      // is null, so the label starts with no icon.
      setImage(_image);
      
      // The image label sits in column 0 and, with gridheight 0 (REMAINDER), runs down through the
      // last row. Page content therefore goes in column 1 onward.
      add(_imageLabel, 0, 0, 1, 0, 0, 0,
          GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, 
          ASAGOConstants.INSETS, 0, 0);
   }

   /**
    * Returns the image of this panel
    */
   public Image getImage()
   {
      return _image;
   }

   /**
    * Sets the wizard image
    * @param image the wizard image
    */
   public void setImage(Image image)
   {
      // A null image is stored, but the label keeps its current icon, so getImage() can return
      // null while an earlier image is still shown.
      _image = image;
      if ( image != null )
      {
         _imageLabel.setIcon(new ImageIcon(image));
      }
   }
}
