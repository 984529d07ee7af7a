/*
 * Lets a sorter get a Date from an object by column index.
 */
package com.sybase.aseplugin.so;

import java.util.Date;

public interface DateSorter {

    public Date getDate(int col);
}
