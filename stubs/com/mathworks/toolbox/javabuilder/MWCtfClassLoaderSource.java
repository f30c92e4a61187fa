// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
* The component's files are resources beside a class.
*/
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public byte[] read(String fileName) throws MWException
    {
        try (InputStream in = fClass.getResourceAsStream(fileName)) {
            if (in == null) {
                throw new MWException(fileName + " is not a resource beside " + fClass.getName());
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new MWException(e.toString());
        }
    }
}
