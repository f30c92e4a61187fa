// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

/**
* The checked exception of every call into the component.
*/
public class MWException extends Exception
{
    public MWException(String message)
    {
        super(message);
    }
}
