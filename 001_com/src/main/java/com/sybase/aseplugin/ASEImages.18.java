package com.sybase.aseplugin;

import java.awt.Image;

/**This class handles the loading of icons via images that are
 * serialised into this class and then reconstructed in memory.
 */
public final class ASEImages {
  public static final Image getSegmentWizardImage(){
    char[][] image = {
      ("").toCharArray()
    };
    return ASEImages.unpackImage(124,234,116091,image,16115);
  };
}
