// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

/**
* Where the component's files are read from.
*/
public interface MWCtfSource
{
    /**
    * @return The whole content of the named file
    * @throws MWException The source does not hold the file
    */
    byte[] read(String fileName) throws MWException;
}
