/*
 * Streamable wrapper so a Deployment reference can be passed as an out or inout parameter, with
 * DeploymentHelper doing all marshalling.
 */
package com.sybase.jaguar.system;

final public class DeploymentHolder implements org.omg.CORBA.portable.Streamable{
    /*##257*/public Deployment value;

    /*##258*/public DeploymentHolder()
    {
    }

    /*##259*/public DeploymentHolder(Deployment value)
    {
        this.value = value;
    }

    /*##260*/public void _read(org.omg.CORBA.portable.InputStream _in)
    {
        // No remote type check happens here, because DeploymentHelper.read narrows without one.
        value = DeploymentHelper.read(_in);
    }

    /*##261*/public void _write(org.omg.CORBA.portable.OutputStream _out)
    {
        DeploymentHelper.write(_out, value);
    }

    /*##262*/public org.omg.CORBA.TypeCode _type()
    {
        return DeploymentHelper.type();
    }

}
