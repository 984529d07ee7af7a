/*
 * Produces EJB IDL through the inherited Generate, using inherited flags set per call to choose
 * the home interface, remote interface or CMP struct. The flag set by setEntityBean picks the list
 * of standard EJB methods handed over in AllEJBMthds: EJBObject plus EntityBean methods for entity
 * beans, or EJBObject plus SessionBean and SessionSynchronization methods otherwise. Those lists
 * are built once by reflection when the class loads, and the static checks test method names
 * against them.
 */
package com.sybase.jaguar.importer;

import com.sybase.jaguar.util.JException;

import java.lang.reflect.Method;
import java.util.Vector;

public class JagEJBIDLGenerator extends JagIDLGenerator {
    /**
     * False by default, selecting the session-bean method list.
     */
    protected boolean EntityBean = false;

    // EJB stuff
    protected static Method[] AllSessionBeanMthds = null;
    protected static Method[] AllEntityBeanMthds = null;
    static {
        Method[] ejbobjecttable = new Method[0];
        Method[] entityBeantable = new Method[0];
        Method[] sessionBeantable = new Method[0];
        Method[] SessionSynchtable = new Method[0];
        // Lookups run in order and any failure skips the rest, so later tables stay empty; if
        // SessionBean cannot be loaded, the session list holds only EJBObject methods while the
        // entity list still holds EJBObject and EntityBean methods.
        try{
            ejbobjecttable = Class.forName("javax.ejb.EJBObject").getMethods();
            entityBeantable = Class.forName("javax.ejb.EntityBean").getMethods();
            sessionBeantable = Class.forName("javax.ejb.SessionBean").getMethods();
            SessionSynchtable = Class.forName("javax.ejb.SessionSynchronization").getMethods();
        } catch (ClassNotFoundException x1) {
        } catch (java.lang.SecurityException x2) {
        } catch (java.lang.LinkageError x3) {
        }
        // Each array is sized to exactly the tables it combines, and the copy loops fill every
        // slot.
        AllSessionBeanMthds = new Method[ejbobjecttable.length + sessionBeantable.length + SessionSynchtable.length];
        AllEntityBeanMthds = new Method[ejbobjecttable.length + entityBeantable.length];
        // add all session method to a Method array
        int copypt = 0;
        for (int i = 0 ; i < ejbobjecttable.length ; i++, copypt++) {
                AllSessionBeanMthds[i] = ejbobjecttable[i];
        }
        // offset marks where the next table starts; with 5 EJBObject and 3 SessionBean methods,
        // SessionSynchronization methods begin at index 8.
        int offset = copypt;
        for (int i = 0 ; i < sessionBeantable.length ; i++, copypt++) {
                AllSessionBeanMthds[i+offset] = sessionBeantable[i];
        }
        offset = copypt;
        for (int i = 0 ; i < SessionSynchtable.length ; i++, copypt++) {
                AllSessionBeanMthds[i+offset] = SessionSynchtable[i];
        }
        // add all entity method to a Method array
        copypt = 0;
        for (int i = 0 ; i < ejbobjecttable.length ; i++, copypt++) {
                AllEntityBeanMthds[i] = ejbobjecttable[i];
        }
        offset = copypt;
        for (int i = 0 ; i < entityBeantable.length ; i++, copypt++) {
                AllEntityBeanMthds[i+offset] = entityBeantable[i];
        }
    }

    public JagEJBIDLGenerator(Vector jagEntities) {
        super(jagEntities);
    }

    public void GenerateHomeInterface() throws JException {
        // ENTITYBEAN is only ever set to true here, never cleared, so it stays true for later
        // calls on this instance.
        GENEJBHOMEINTERFACE = true;
        GENEJBREMOTEINTERFACE = false;
        if(EntityBean) {
            ENTITYBEAN = true;
        }
        GenerateEJBIDL();
    }
    public void GenerateRemoteInterface() throws JException {
        GENEJBHOMEINTERFACE = false;
        GENEJBREMOTEINTERFACE = true;
        GenerateEJBIDL();
    }
    public void GenerateCMPIDLStruct(String structname, String[] cmpfields) throws JException {
        GENEJBHOMEINTERFACE = false;
        GENEJBREMOTEINTERFACE = false;
        // GenerateHomeInterface and GenerateRemoteInterface do not clear GENEJBCMPSTRUCT, so it
        // remains set after this call.
        GENEJBCMPSTRUCT = true;
        _CMPFields = cmpfields;
        _CMPStructName = structname;
        GenerateEJBIDL();
    }

    protected void GenerateEJBIDL() throws JException {
        // Chosen on every generation, so a setEntityBean call takes effect on the next one.
        if(EntityBean)
            AllEJBMthds = AllEntityBeanMthds;
        else
            AllEJBMthds = AllSessionBeanMthds;
        Generate();
    }

    public void setEntityBean(boolean b) {
        EntityBean = b;
    }

    /**
     * Matches by name only, so any overload of a listed method counts; the scan stops at the first
     * null slot.
     */
    public static boolean isSessionBeanMethod(String name) {
        if(AllSessionBeanMthds == null) {
            return false;
        }
        Method m;
        for(int i = 0; i < AllSessionBeanMthds.length; i++) {
            m = AllSessionBeanMthds[i];
            if( m == null)
                break;
            if(m.getName().equals(name))
                return true;
        }
        return false;
    }

    public static boolean isEntityBeanMethod(String name){
        if(AllEntityBeanMthds == null) {
            return false;
        }
        Method my;
        for(int i = 0; i < AllEntityBeanMthds.length; i++) {
            my = AllEntityBeanMthds[i];
            if( my == null)
                break;
            if(my.getName().equals(name))
                return true;
        }
        return false;
    }


}
