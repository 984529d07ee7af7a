package com.sybase.asa;

import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;

import javax.swing.ImageIcon;

/*
 * this class is an ASA-style JPanel which is preinitialized with a panel
 * which should be placed on the left side of each wizard. under normal
 * conditions, a GridBagLayout containing only this component will be
 * set with a null image and then the image will be set at a later time
 * using the setImage method or a regular component will be used instead
 * of instances of this class. these enhancements include:<br/><br/>
 *
 * - the GridBagLayout layout manager is already set up with constraints
 *	<br/>
 * - the image set method is already set up<br/>
 * - the image is displayed in the image field<br/><br/>
 *
 *
 * @see ASABaseGridBagPanel
 *
 */

public class ASABaseWizardPanel
  extends ASABaseGridBagPanel {
  
  // constructors
  
  public ASABaseWizardPanel() {
    super();
    _init();
  }
  
  public ASABaseWizardPanel(Image image) {
    super();
    // Set after the field initializers so _init shows it; _imageLabel already exists by then.
    _image = image;
    _init();
  }
  
  public ASABaseWizardPanel(Image image, boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    _image = image;
    _init();
  }
  
  public ASABaseWizardPanel(Image image, Insets insets) {
    super(insets);
    _image = image;
    _init();
  }
  
  public ASABaseWizardPanel(Image image, boolean isDoubleBuffered, Insets insets) {
    super(isDoubleBuffered, insets);
    _image = image;
    _init();
  }
  
  /*
   * this method calls the helper methods so that the constructors don't
   * have to implement all details
   *
   */

  private void _init() {
    setImage(_image);
    // gridheight 0 is GridBagConstraints.REMAINDER, so the label ends its column; zero weights
    // keep it at its preferred size, anchored west.
    add(_imageLabel, 0, 0, 1, 0, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
  }
  
  // methods to get and set data members
  
  /*
   * @return the image displayed on the left side of the wizard
   *
   */
  
  public Image getImage() {
    return _image;
  }
  
  /*
   * this method sets the image on the left side of the wizard and
   * makes the appropriate lower level method calls to ensure that
   * the image is displayed properly
   *
   */
  
  public void setImage(Image image) {
    _image = image;
    // A null image is stored but leaves the label's icon as it was.
    if (image != null) {
      _imageLabel.setIcon(new ImageIcon(image));
    }
  }
  
  // data members
  
  private ASALabel _imageLabel = new ASALabel();
  private Image _image;
  
}
