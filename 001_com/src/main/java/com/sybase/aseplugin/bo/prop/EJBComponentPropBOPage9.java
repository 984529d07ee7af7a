/*
 * Maps eight checkboxes for a component's instance settings onto string component properties that
 * hold "true" or "false". init sets each checkbox from its property, then customize may force and
 * lock the bind-thread checkbox according to the component type, and only after that are the
 * action listeners added. Any click enables Apply. deploy compares each checkbox with its stored
 * value using the same rules as init, writes only the ones that differ, and then saves the
 * component through the SO.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.EJBComponentPropGOPage9;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.jaguar.management.JComponent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

class EJBComponentPropBOPage9 extends ASEBasePropertiesPage2 implements ActionListener
{
    private EJBComponentPropGOPage9 _go;
    private JComponent _jagComponentRef;

    public EJBComponentPropBOPage9(EJBComponentProperties dialog) throws Exception
    {
        super(dialog, new EJBComponentPropGOPage9(), MessageText.getString("MSG_INSTANCES"));
        _go = (EJBComponentPropGOPage9) getJPanel();
        _jagComponentRef = ((EJBComponentSO) getSO())
                .getComponent();
    }


    public void init() throws SQLException
    {
        // Thread safety counts as on when the property is "true" and also when it is an empty
        // string, so an unset value shows as checked. The other seven checkboxes are checked only
        // for an exact "true".
        _go.concurrencyCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.thread.safe").equals("true") ||
                _jagComponentRef.getProperty(
                        "com.sybase.jaguar.component.thread.safe").equals(""));
        _go.bindObjectCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.bind.object").equals("true"));
        _go.bindThreadCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.bind.thread").equals("true"));
        _go.poolingCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.pooling").equals("true"));
        _go.sharingCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.sharing").equals("true"));
        _go.statelessCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.stateless").equals("true"));
        _go.transientCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.transient").equals("true"));
        _go.reentrantCheckBox.setSelected(_jagComponentRef.getProperty(
                "com.sybase.jaguar.component.reentrant").equals("true"));

        // Runs after the stored values are loaded, so its type-based choice for bind-thread
        // overrides the stored value.
        customize();

        _go.concurrencyCheckBox.addActionListener(this);
        _go.bindObjectCheckBox.addActionListener(this);
        _go.bindThreadCheckBox.addActionListener(this);
        _go.poolingCheckBox.addActionListener(this);
        _go.sharingCheckBox.addActionListener(this);
        _go.statelessCheckBox.addActionListener(this);
        _go.transientCheckBox.addActionListener(this);
        _go.reentrantCheckBox.addActionListener(this);
    }


    /**
     * Sets the bind-thread checkbox by component type. For type "com" it is checked and locked.
     * For types whose upper-cased form starts with "EJB" (such as "ejb"), or that start with
     * "Entity Bean", it is unchecked and locked. Any other type leaves it enabled with the value
     * loaded in init.
     */
    public void customize()
    {

        Vector ejbBeansState = null;

        if (_jagComponentRef.getComponentType().equals("com"))
        {
            _go.bindThreadCheckBox.isSelected();
            _go.bindThreadCheckBox.setSelected(true);
            _go.bindThreadCheckBox.setEnabled(false);
        } // EOF if
        else if (_jagComponentRef.getComponentType().toUpperCase().startsWith("EJB")
                || _jagComponentRef.getComponentType().startsWith("Entity Bean"))
        {
            _go.bindThreadCheckBox.setSelected(false);
            _go.bindThreadCheckBox.setEnabled(false);
        } // EOF elseif
        else
        {
            _go.bindThreadCheckBox.setEnabled(true);

            if (ejbBeansState != null && ejbBeansState.size() != 0)
            {
                _go.bindThreadCheckBox.setSelected(
                        ((Boolean) ejbBeansState.lastElement()).booleanValue());
            }
        }
    }


    /**
     * Registered on all eight checkboxes; any click enables Apply, even one that puts a box back
     * to its stored state.
     */
    public void actionPerformed(ActionEvent e)
    {
        enableApplyButton(true);
    }

    /**
     * Each property is written only when its checkbox differs from the stored value, as the string
     * "true" or "false". For example, a "com" component whose bind-thread property is stored as
     * "false" has the box forced on by customize, so deploy writes "true". An unset thread-safe
     * property is left unset while its box stays checked, and becomes "false" when unchecked.
     */
    public boolean deploy()
    {
        try
        {
            if (_go.concurrencyCheckBox.isSelected() !=
                    (_jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.thread.safe").equals("true") ||
                            _jagComponentRef.getProperty(
                                    "com.sybase.jaguar.component.thread.safe").equals("")))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.thread.safe",
                        String.valueOf(_go.concurrencyCheckBox.isSelected()));


            if (_go.bindObjectCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.bind.object").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.bind.object",
                        String.valueOf(_go.bindObjectCheckBox.isSelected()));


            if (_go.bindThreadCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.bind.thread").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.bind.thread",
                        String.valueOf(_go.bindThreadCheckBox.isSelected()));


            if (_go.poolingCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.pooling").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.pooling",
                        String.valueOf(_go.poolingCheckBox.isSelected()));

            if (_go.sharingCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.sharing").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.sharing",
                        String.valueOf(_go.sharingCheckBox.isSelected()));

            if (_go.statelessCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.stateless").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.stateless",
                        String.valueOf(_go.statelessCheckBox.isSelected()));

            if (_go.transientCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.transient").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.transient",
                        String.valueOf(_go.transientCheckBox.isSelected()));


            if (_go.reentrantCheckBox.isSelected() !=
                    _jagComponentRef.getProperty(
                            "com.sybase.jaguar.component.reentrant").equals("true"))
                _jagComponentRef.setProperty(
                        "com.sybase.jaguar.component.reentrant",
                        String.valueOf(_go.reentrantCheckBox.isSelected()));

            ((EJBComponentSO) getSO()).save();
            // Reached only after every changed property has been written and the save has
            // succeeded.
            return true;
        }
        catch (Exception e)
        {
            // Setters called before the failing step have already changed the component object;
            // the page reports the error and returns false.
            Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
            return false;
        } // EOF catch
    }

    /**
     * No help topic, as the 12.5.4 pages had.
     */
    public String getHelpID() {
        return null;
    }
}
