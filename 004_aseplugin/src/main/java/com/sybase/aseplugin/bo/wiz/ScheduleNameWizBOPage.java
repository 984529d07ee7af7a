/*
 * Wizard page for a schedule's name, description and shared flag. init loads them from columns 1,
 * 2 and 15 of the wizard's sched object and listens to both text fields. onWizardNext validates
 * the name and writes all three back. Next stays disabled while the name is blank.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.ScheduleWizGONameDescPage;
import com.sybase.aseplugin.so.JSBaseSO;

import javax.swing.event.DocumentEvent;

class ScheduleNameWizBOPage
        extends ASEBaseWizDocPage
        implements JSBaseInterface
{
    /**
     * The GO used for this wizard page
     */
    private ScheduleWizGONameDescPage _nameGO = new ScheduleWizGONameDescPage();

    /**
     * Creates a new ScheduleNameWizBOPage for the parent wizard.
     */
    public ScheduleNameWizBOPage(ASEBaseWizardDialog2 aseBaseWizardDialog2)
    {
        super(
                aseBaseWizardDialog2,
                new ScheduleWizGONameDescPage(),
                ASEUtils.getString("MSG_JOB_WIZ_PAGE1"));
        // The panel passed to super replaces the field's initial panel here, so _nameGO and
        // getJPanel refer to the same object.
        _nameGO = (ScheduleWizGONameDescPage)getJPanel();
        ((ScheduleWizGONameDescPage)getJPanel()).setDisplayScheduleButton(false);
        _nameGO.setDisplayPreviewButton(false);
    }

    public void init()
    {
        JSBaseSO sched = ((JSBaseWizard)getParent()).getSO("sched");
        _nameGO.setName(sched.getColumn(1));
        _nameGO.setDescription(sched.getColumn(2));
        _nameGO.setShared(sched.ColumnToBoolean(15));
        _nameGO.getNameDocument().addDocumentListener(this);
        _nameGO.getDescDocument().addDocumentListener(this);
        enableComponents();
    }

    public int onWizardNext()
    {
        JSBaseSO sched = ((JSBaseWizard)getParent()).getSO("sched");
        String name = _nameGO.getName();
        // The name is set on the SO before validation, so it is already changed even when
        // isValidJSName rejects it and -1 is returned.
        sched.setName(name);
        if (!sched.isValidJSName(name, "DISP_SCHEDULE_TEXT", getJDialog()))
        {
            _nameGO.setNameFocus();
            return -1;
        }
        sched.setColumn(1, name);
        sched.setColumn(2, _nameGO.getDescription());
        sched.setColumn(15, Boolean.toString(
                _nameGO.getShared()));
        return super.onWizardNext();
    }

    public void textValueChanged(DocumentEvent documentevent)
    {
        // Only edits to the name field change the Next state. Description edits arrive here too
        // but are ignored.
        if (documentevent.getDocument() == _nameGO.getNameDocument())
            enableComponents();
    }

    public void enableComponents()
    {
        // The name is trimmed first, so a name made only of spaces keeps Next disabled.
        enableNextButton(!_nameGO.getName().trim().equals(""));
    }

}
