// Stand-in for the form designer's runtime (not in the repository): a data source's rows, held in
// memory, with a current row, and the lists, choices and grids bound to it, which it refills when
// its rows change.
package powersoft.powerj.db;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

public abstract class DataSourceBase {
    /** Each row's values, by column (0 is the first). */
    protected final List<Object[]> rows = new ArrayList<Object[]>();
    protected int current = -1;
    private final List<Runnable> bound = new ArrayList<Runnable>();

    /** A bound component: refill runs when the rows change. */
    public void bind(Runnable refill) {
        bound.add(refill);
        refill.run();
    }

    protected void rowsChanged() {
        current = rows.isEmpty() ? -1 : 0;
        for (Runnable r : bound)
            r.run();
    }

    public void setName(String name) {
        named(name);
    }

    /** Data sources of a kind that is found by name record it here. */
    protected void named(String name) {
    }

    // The form that owns the data source, and whether bound components edit it as they change.
    public void setOwner(Component owner) {}
    public void setAutoEdit(boolean autoEdit) {}

    public int getRowCount() {
        return rows.size();
    }

    /** The value of a column (1 is the first) in a row (0 is the first). */
    public Object getValue(int row, int column) {
        return rows.get(row)[column - 1];
    }

    public int getCurrentRow() {
        return current;
    }

    public boolean moveFirst() {
        current = rows.isEmpty() ? -1 : 0;
        return current >= 0;
    }

    public boolean moveFirst(boolean notify, boolean fetch) {
        return moveFirst();
    }

    public boolean moveNext(boolean notify, boolean fetch) {
        if (current + 1 >= rows.size())
            return false;
        current++;
        return true;
    }

    /** Moves to a row (0 is the first), as a bound component that tracks the row does. */
    public boolean moveTo(int row) {
        if (row < 0 || row >= rows.size())
            return false;
        current = row;
        return true;
    }

    /** A column (1 is the first) of the current row. */
    public ConstantDataValue getValue(int column) {
        return new ConstantDataValue(current < 0 ? null : getValue(current, column));
    }

    public String getStringValue(int column) {
        Object v = current < 0 ? null : getValue(current, column);
        return v == null ? null : v.toString();
    }
}
