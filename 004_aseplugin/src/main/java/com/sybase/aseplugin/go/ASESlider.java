/*
 * Slider with inner low and high stops that keep its value inside a sub-range of its minimum and
 * maximum, in the model and under the mouse. It can also mirror each value into a label. Drag
 * events past a stop's estimated pixel position are moved onto that position before the slider
 * handles them. fireStateChanged pulls any value outside the stops back in and updates the label
 * before notifying listeners.
 */
package com.sybase.aseplugin.go;

import com.sybase.asa.ASALabel;

import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.BoundedRangeModel;
import javax.swing.JSlider;

public class ASESlider extends JSlider {
    /**
     * Both stops start at the maximum and minimum in _init, so a new slider has no inner limit.
     */
    private int _highStop;

    private int _lowStop;

    private ASALabel _label;

    private String _tag;

    public ASESlider() {
        _init();
    }

    public ASESlider(BoundedRangeModel brm) {
        super(brm);
        _init();
    }

    public ASESlider(int orientation) {
        super(orientation);
        _init();
    }

    public ASESlider(int min, int max) {
        super(min, max);
        _init();
    }

    public ASESlider(int min, int max, int value) {
        super(min, max, value);
        _init();
    }

    public ASESlider(int orientation, int min, int max, int value) {
        super(orientation, min, max, value);
        _init();
    }

    // If event is drag and value is out of allowed range, constrain event to
    // stop bounds.
    protected void processMouseMotionEvent(MouseEvent e) {
        // Stop positions assume a horizontal track inset 10 pixels at each end. With width 220,
        // range 0 to 100 and high stop 75, hiStopX = 10 + 200 * 0.75 = 160, so a drag to x 190 is
        // passed on as x 160. Only drags are checked; moves pass through unchanged.
        MouseEvent _e = e;
        boolean gtHi = false, ltLo = false;
        float psHi, psLo;
        int loStopX, hiStopX, mouseX;
        int margin = 10;
        loStopX = 0;
        hiStopX = 0;
        if (e.getID() == MouseEvent.MOUSE_DRAGGED) {
            psHi = (float) (_highStop - getMinimum())
                    / (float) (getMaximum() - getMinimum());
            psLo = (float) (_lowStop - getMinimum())
                    / (float) (getMaximum() - getMinimum());
            hiStopX = margin + (int) ((float) (getSize().width - 2 * margin) * psHi);
            loStopX = margin + (int) ((float) (getSize().width - 2 * margin) * psLo);
            mouseX = e.getX();

            if (mouseX > hiStopX)
                gtHi = true;

            if (mouseX < loStopX)
                ltLo = true;
        }

        if (!(gtHi || ltLo))
            _e = e;
        else {
            int id = e.getID();
            Component source = (Component) e.getSource();
            long when = e.getWhen();
            int mod = e.getModifiers();
            int x = (gtHi) ? hiStopX : loStopX;
            int y = e.getY();
            int clicks = e.getClickCount();
            boolean popup = e.isPopupTrigger();

            // The copy keeps every field but x, so the slider's own drag handling sees the pointer
            // at the stop.
            _e = new MouseEvent(source, id, when, mod,
                    x, y, clicks, popup);
        }

        super.processMouseMotionEvent(_e);
    }

    /**
     * Clamping calls setValue, which re-enters this method through the model before this call
     * updates the label and notifies listeners.
     */
    protected void fireStateChanged() {
        if (getValue() > _highStop)
            setValue(_highStop);
        if (getValue() < _lowStop)
            setValue(_lowStop);
        // A tag is appended to the value, for example 40 with tag "%" shows "40%".
        if (_label != null) {
            if (_tag != null)
                _label.setText(String.valueOf(getValue()) + _tag);
            else
                _label.setText(String.valueOf(getValue()));
        }
        super.fireStateChanged();
    }

    private void _init() {
        _highStop = getMaximum();
        _lowStop = getMinimum();
        // Gives ten major divisions, for example spacing 10 for a range of 0 to 100.
        setMajorTickSpacing((getMaximum() - getMinimum()) / 10);
        setPaintLabels(true);
        setPaintTicks(true);
    }

    /**
     * The high stop must lie within the minimum and maximum and not below the low stop, while
     * setLowStop needs a stop strictly below the high one. So moving stops from 0 to 30 to 50 to
     * 80 must set the high stop first, since setLowStop(50) throws while the high stop is 30.
     */
    public void setHighStop(int stop) {
        if (stop > getMaximum() || stop < getMinimum() || stop < _lowStop)
            throw new IllegalArgumentException("Invalid high stop:" + stop);
        _highStop = stop;
        if (getValue() > _highStop)
            setValue(_highStop);
    }

    public void setLowStop(int stop) {
        if (stop > getMaximum() || stop < getMinimum() || stop >= _highStop)
            throw new IllegalArgumentException("Invalid low stop:" + stop);
        _lowStop = stop;
        if (getValue() < _lowStop)
            setValue(_lowStop);
    }

    /**
     * The label shows the value only from the next state change on.
     */
    public void setLabelComponent(ASALabel label) {
        _label = label;
    }

    public void setLabelTag(String labelTag) {
        _tag = labelTag;
    }

}
