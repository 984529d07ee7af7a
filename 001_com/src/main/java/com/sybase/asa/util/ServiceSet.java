/*
 * Lists the services of one type through a native query and either wraps each entry as a Service
 * with its startup, type, status and delete-pending flag, or checks whether a name is already
 * taken. The type chosen at construction, ASAService by default, is used by every query.
 */
package com.sybase.asa.util;

import java.util.Enumeration;
import java.util.Vector;

public class ServiceSet {
    public static final int ASAService = 1;
    public static final int IQService = 2;
    public static final int MLService = 4;

    private int _serviceType = ASAService;

    public ServiceSet() { }

    public ServiceSet(int type) {
        _serviceType = type;
    }

    /**
     * Each list entry is a String[] of name, startup, type, status and delete flag. The numeric
     * fields go through Integer.valueOf, which throws NumberFormatException on non-numeric text. A
     * null list gives an empty enumeration.
     */
    public Enumeration open(int sortBy) {
        Vector arrayVector = getServicesList(_serviceType);
        Vector serviceVector = new Vector();
        Service newService;
        String[] service = new String[5];
        int count = 0;
        Integer tempInt;

        if (arrayVector != null) {
            //Get all the services and create the service objects
            for (count = 0; count < arrayVector.size(); count++) {
                service = (String[]) arrayVector.elementAt(count);
                newService = new Service(service[0]);
                tempInt = Integer.valueOf(service[1]);
                newService.setServiceStartup(tempInt.intValue());
                tempInt = Integer.valueOf(service[2]);
                newService.setServiceType(tempInt.intValue());
                tempInt = Integer.valueOf(service[3]);
                newService.setStatus(tempInt.intValue());
                // Only the exact string "T" marks a delete as pending; any other value, including
                // "t", sets false.
                if (service[4].equals("T")) {
                    newService.setDeletePending(true);
                } else {
                    newService.setDeletePending(false);
                }
                serviceVector.addElement(newService);
            }
        }
        return serviceVector.elements();
    }

    /**
     * A fresh list is fetched on every call. The loop stops at the first name that matches
     * ignoring case, so "MyService" matches "myservice". An empty list gives false.
     */
    public boolean doesServiceExist(String name) {
        Vector usedNames = getServicesList(_serviceType);
        int current = 0;
        boolean match = false;
        String[] currentName = new String[5];

        for (current = 0; current < usedNames.size(); current++) {
            currentName = (String[]) usedNames.elementAt(current);
            match = name.equalsIgnoreCase(currentName[0]);
            if (match) {
                break;
            }
        }
        return match;
    }

    private native Vector getServicesList(int serviceType);
}
