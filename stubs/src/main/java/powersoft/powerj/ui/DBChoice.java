// Stand-in for the form designer's runtime (not in the repository): a choice that lists one column
// of its data source's rows; when it tracks the row, choosing an item makes its row the source's
// current row.
package powersoft.powerj.ui;

import java.awt.Choice;
import java.awt.event.ItemEvent;

import powersoft.powerj.db.DataSourceBase;

public class DBChoice extends Choice {
    private DataSourceBase source;
    private int column = 1;
    private boolean trackRow;

    /** The column shown (1 is the first): the first of a ';' list. */
    public void setDataColumns(String columns) {
        column = Integer.parseInt(columns.split(";")[0].trim());
    }

    public void setDataTrackRow(boolean trackRow) {
        this.trackRow = trackRow;
    }

    public void setDataSource(DataSourceBase source) {
        this.source = source;
        source.bind(() -> {
            removeAll();
            for (int i = 0; i < source.getRowCount(); i++)
                add(String.valueOf(source.getValue(i, column)).trim());
        });
    }

    protected void processItemEvent(ItemEvent e) {
        if (trackRow && source != null)
            source.moveTo(getSelectedIndex());
        super.processItemEvent(e);
    }
}
