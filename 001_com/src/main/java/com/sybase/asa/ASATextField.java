/*
 * A JTextField whose constructors all strip the plain Enter binding from its keymap, with helpers
 * that fix the preferred width in pixels, either as given or computed from a sample string plus
 * the field's insets and border insets.
 */
package com.sybase.asa;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.text.Document;

/** Swing text field.
 */
public class ASATextField
extends JTextField
{
    // -----------------------------------------------------------------------
    public ASATextField()
    /* Constructor.
     */
    {
        super();
        // Runs after super so that the keymap installed by the superclass already exists.
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextField(String text)
    /* Constructor.
     */
    {
        super(text);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextField(int columns)
    /* Constructor.
     */
    {
        super(columns);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextField(String text, int columns)
    /* Constructor.
     */
    {
        super(text, columns);
        _init();
    }

    // -----------------------------------------------------------------------
    public ASATextField(Document doc, String text, int columns)
    /* Constructor.
     */
    {
        super(doc, text, columns);
        _init();
    }

    // -----------------------------------------------------------------------
    private void _init()
    /* Initializes the text field.
     */
    {
        // Removes only the unmodified Enter stroke; Enter with modifiers keeps any binding it has.
        this.getKeymap().removeKeyStrokeBinding(
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0)
        );
    }

    // -----------------------------------------------------------------------
    public void setPreferredWidth(int width)
    /* Sets the preferred width of the text field.
     */
    {
        // With addInsets false, the given width becomes the exact preferred width.
        this.setPreferredWidth(width, false);
    }

    // -----------------------------------------------------------------------
    public void setPreferredWidth(int width, boolean addInsets)
    /* Sets the preferred width of the text field.
     */
    {
        if (addInsets)
        {
            Insets insets;

            // Adds the left and right insets, then the border's left and right insets. For
            // example, text width 100, insets 2+2 and border insets 1+1 give 106.
            if ((insets = this.getInsets()) != null)
            {
                width += (insets.left + insets.right);
            }

            Border border;
            Insets borderInsets;
    
            if ((border = this.getBorder()) != null &&
                (borderInsets = border.getBorderInsets(this)) != null)
            {
                width += (borderInsets.left + borderInsets.right);
            }
        }
                    
        // Keeps the current preferred height. Once set, the size stays fixed, so later changes to
        // text or columns no longer change it.
        this.setPreferredSize(
            new Dimension(width, this.getPreferredSize().height)
        );
    }

    // -----------------------------------------------------------------------
    public void setPreferredWidthToFit(String text)
    /* Sets the preferred width of the text field to be wide enough to
     * comfortably display a specific string, with 'insets' (border spacing)
     * taken into account.
     */
    {
        FontMetrics fontMetrics = this.getFontMetrics(this.getFont());
        // Measured with the font at call time; a later font change does not resize the field.
        int width = fontMetrics.stringWidth(text);
        this.setPreferredWidth(width, true);
    }
}
