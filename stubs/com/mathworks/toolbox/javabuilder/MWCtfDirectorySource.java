// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
* The component's files are in a folder.
*/
public class MWCtfDirectorySource implements MWCtfSource
{
    private final String fPath;

    public MWCtfDirectorySource(String path)
    {
        fPath = path;
    }

    @Override
    public byte[] read(String fileName) throws MWException
    {
        try {
            return Files.readAllBytes(Paths.get(fPath, fileName));
        } catch (IOException e) {
            throw new MWException(fileName + " cannot be read from " + fPath + ": " + e);
        }
    }
}
