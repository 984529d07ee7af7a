/*
 * Blocking first-in-first-out queue of strings shared between threads: putText appends and wakes
 * the waiting threads, and getText waits until an item is present, then removes and returns the
 * oldest.
 */
package com.sybase.aseplugin.bo;

import java.util.Vector;

class TextQueue
{
    private Vector _data = new Vector();

    public TextQueue()
    {
    }

    public synchronized void putText(String text)
    {
        _data.add(text);
        notifyAll();
    }

    public synchronized String getText()
    {
        while (!available())
        {
            try
            {
                // Interrupts are caught and the loop keeps waiting, so getText returns only once
                // text is present.
                wait();
            }
            catch (InterruptedException ie)
            {
            }
        }
        String sql = (String)_data.firstElement();
        _data.remove(0);
        notifyAll();
        return sql;
    }

    public boolean available()
    {
        return (_data.size() > 0);
    }
}
