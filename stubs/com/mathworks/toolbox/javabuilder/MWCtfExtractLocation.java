// Stand-in for the javabuilder API, written for this project (see README.md).
package com.mathworks.toolbox.javabuilder;

import java.nio.file.Paths;

/**
* The folder the component's files are written to and run from.
*/
public class MWCtfExtractLocation
{
    /** A cache folder under java.io.tmpdir. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(Paths.get(System.getProperty("java.io.tmpdir"), "mcr_cache").toString());

    private final String fPath;

    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    public String getPath()
    {
        return fPath;
    }
}
