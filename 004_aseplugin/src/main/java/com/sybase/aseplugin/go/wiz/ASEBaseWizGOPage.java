/*
 * Base wizard page that puts an optional image label in the top-left cell of a wizard-style
 * grid-bag panel and leaves the other columns to subclasses. The image is kept apart from its
 * label, so setImage can record an image at any time, and releaseResources drops both before
 * calling the parent.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.GridBagConstraints;
import java.awt.Image;

import javax.swing.ImageIcon;

public class ASEBaseWizGOPage extends ASEBaseGridBagPanel {

    private ASALabel _imageLabel    = null;
    private Image    _image         = null;

    public ASEBaseWizGOPage(Image image) {
        super(ASEBaseGridBagPanel.WIZARD);
        _image = image;
        _init();
    }

    /**
     * No label is created here, so later setImage calls only store the image and nothing is shown.
     */
    public ASEBaseWizGOPage() {
        super(ASEBaseGridBagPanel.WIZARD);
        _image = null;
        _imageLabel = null;
    }

    private void _init() {
        _imageLabel = new ASALabel();
        setImage(_image);

        add(_imageLabel, 0, 0, 1, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, INSETS, 0, 0);
    }

    public Image getImage() {
        return _image;
    }

    /**
     * A null image is stored but leaves the current icon in place, and the icon changes only once
     * the image constructor has made the label.
     */
    public void setImage(Image image) {
        _image = image;
        if ((image != null) && (_imageLabel != null)) {
            _imageLabel.setIcon(new ImageIcon(image));
        }
    }
    
    /**
     * Clearing the label reference as well means a second call skips the label block.
     */
    @Override
    public void releaseResources() {
        _image = null;
        if (_imageLabel != null) {
            _imageLabel.setIcon(null);
            _imageLabel = null;
        }
        super.releaseResources();
    }
}
