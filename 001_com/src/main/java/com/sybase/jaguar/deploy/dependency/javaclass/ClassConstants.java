package com.sybase.jaguar.deploy.dependency.javaclass;

/**
 * Common type of the class-file readers (Constant and its kinds, JClassFileAnalyser). The
 * constant-pool tags are written as numbers where they are used, so it declares no members.
 */
public interface ClassConstants
{
}
