/*
 * Base wizard panel in which every allow method returns false and every do method returns true,
 * with an empty title and description and no image. Subclasses override only the steps and buttons
 * they actually support.
 */
package com.sybase.jaguar.management.common;

import java.awt.Image;

import javax.swing.JPanel;

public class DefaultWizardPanel extends JPanel implements WizardPanel {
    public boolean allowBack() { return(false); }
    public boolean allowCancel() { return(false); }
    public boolean allowFinish() { return(false); }
    public boolean allowHelp() { return(false); }
    public boolean allowNext() { return(false); }
    public boolean doBack() { return(true); }
    public boolean doCancel() { return(true); }
    public boolean doFinish() { return(true); }
    public boolean doHelp() { return(true); }
    public boolean doNext() { return(true); }
    public String getDescription() { return(""); }
    public Image getImage() { return(null); }
    public String getTitle() { return(""); }
    public void prepare() { }
}
