package com.sybase.jaguar.management.j2ee.security;

/**
    Security-role element contains the definition of a security role
*/
public interface SecurityRole extends WebAppGenericInterface
{
}
