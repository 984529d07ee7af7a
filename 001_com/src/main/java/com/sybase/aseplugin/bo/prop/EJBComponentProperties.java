/*
 * Builds the property pages for one component and chooses which of them the dialog shows. getPages
 * constructs ten page controllers. It returns all ten when the component is type "ejb" with EJB
 * version "1.1", and otherwise returns six: general, version, transaction, instance, stateful and
 * stateless. If any page fails to construct, the error is shown and null is returned.
 * releaseResources drops the component reference.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.EJBComponentSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;
import com.sybase.jaguar.management.JComponent;

public class EJBComponentProperties extends ASEBasePropertiesDialog2
{
    private JComponent _jagComponentRef;
    /**
     * Holds the result of isEJB11 from the latest getPages call.
     */
    protected boolean enable = false;

    public EJBComponentProperties(SOItemInterface mSO,
            SCContainer2 mContainer)
    {
        super(mSO, mContainer);
        _jagComponentRef = ((EJBComponentSO) mSO).getComponent();
    }

    public SCPageController[] getPages()
    {
        SCPageController properties[];
        try
        {
            // All ten pages are built before the version check, including those that end up left
            // out, so any constructor that throws makes getPages return null.
            EJBComponentPropBOPage1 generalPropertiesPage = new EJBComponentPropBOPage1(this);
            EJBComponentPropBOPage2 versionPropertiesPage = new EJBComponentPropBOPage2(this);
            EJBComponentPropBOPage4 transactionPageDescription = new EJBComponentPropBOPage4(this);
            EJBComponentPropBOPage5 transactionAttributesPageDescription = new EJBComponentPropBOPage5(this);
            EJBComponentPropBOPage6 securityPropertiesPageDescription = new EJBComponentPropBOPage6(this);
            EJBComponentPropBOPage7 roleMappingPageDescription = new EJBComponentPropBOPage7(this);
            EJBComponentPropBOPage8 environmentPageDescription = new EJBComponentPropBOPage8(this);
            EJBComponentPropBOPage9 instancePageDescription = new EJBComponentPropBOPage9(this);
            EJBComponentPropBOPage10 stateFulPageDescription = new EJBComponentPropBOPage10(this);
            EJBComponentPropBOPage11 stateLessPageDescription = new EJBComponentPropBOPage11(this);

            enable = isEJB11();

            if (enable)
            {
                properties = new SCPageController[]
                {
                        generalPropertiesPage, versionPropertiesPage,
                        transactionPageDescription, transactionAttributesPageDescription,
                        securityPropertiesPageDescription, roleMappingPageDescription,
                        environmentPageDescription, instancePageDescription,
                        stateFulPageDescription, stateLessPageDescription};
            }
            else
            {
                properties = new SCPageController[]
                {
                        generalPropertiesPage, versionPropertiesPage, transactionPageDescription,
                        instancePageDescription,
                        stateFulPageDescription, stateLessPageDescription};
            }
        }
        catch (Exception e)
        {
            Support.showDetailsError(null, getClass(), e.getMessage(), e);
            return null;
        }

        return properties;
    }

    /**
     * Both tests are exact, case-sensitive string matches: type "ejb" with version "1.1" gives
     * true, while "ejb" with "2.0" or "EJB" with "1.1" gives false.
     */
    protected boolean isEJB11()
    {
        boolean result = false;

        if (_jagComponentRef.getComponentType().equals("ejb") &&
                _jagComponentRef.getEjbVersion().equals("1.1"))
        {
            result = true;
        }

        return result;
    }

    // Currently has no effect.
    protected void enableEJBPages(boolean enable)
    {
        String componentType = _jagComponentRef.getComponentType();

        if (componentType != null &&
                componentType.equals("ejb"))
        {
            if (!enable)
            {
            }
            else
            {
            }
        }
    }


    /**
     * After this the reference is null, so getPages and isEJB11 must not be called again.
     */
    public void releaseResources()
    {
        _jagComponentRef = null;
    }
}
