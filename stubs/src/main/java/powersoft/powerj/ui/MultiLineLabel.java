// Stand-in for a third-party component kit (not in the repository): a label whose text is wrapped
// to its width, aligned left (0), centred (1) or right (2), inside its insets.
package powersoft.powerj.ui;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public class MultiLineLabel extends JComponent {
    private String text = "";
    private int alignment;
    private Insets insets = new Insets(0, 0, 0, 0);

    public void setText(String text) {
        this.text = text == null ? "" : text;
        repaint();
    }

    public String getText() {
        return text;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
        repaint();
    }

    public void setInsets(Insets insets) {
        this.insets = (Insets) insets.clone();
        repaint();
    }

    /** The text's lines at that width: its own line breaks, then words wrapped. */
    List lines(FontMetrics fm, int width) {
        List lines = new ArrayList();
        for (String para : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : para.split(" ")) {
                if (line.length() > 0 && fm.stringWidth(line + " " + word) > width) {
                    lines.add(line.toString());
                    line.setLength(0);
                }
                line.append(line.length() > 0 ? " " : "").append(word);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    protected void paintComponent(Graphics g) {
        g.setColor(getForeground());
        g.setFont(getFont());
        FontMetrics fm = g.getFontMetrics();
        int width = getWidth() - insets.left - insets.right;
        int y = insets.top + fm.getAscent();
        for (Object o : lines(fm, width)) {
            String line = (String) o;
            int x = insets.left + (alignment == 1 ? (width - fm.stringWidth(line)) / 2
                    : alignment == 2 ? width - fm.stringWidth(line) : 0);
            g.drawString(line, x, y);
            y += fm.getHeight();
        }
    }
}
