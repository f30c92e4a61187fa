package myfilter;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
* Creates the MCR instances used by the myfilter component.
*/
public class MyfilterMCRFactory
{    
    
    /** Component's uuid */
    private static final String sComponentId = "myfilter_F87DEA927F6BA7E417795FB512FEF416";
    
    /** Component name */
    private static final String sComponentName = "myfilter";
    
   
    /** Pointer to default component options */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(MyfilterMCRFactory.class)
        );
    
    
    /**
     * Holds only static members, so a private constructor keeps it from being instantiated.
     */
    private MyfilterMCRFactory() 
    {
        // Never called.
    }
    
    /**
    * @param componentOptions Options specifying how the MCR is initialized
    *
    * @return An instance of the component
    *
    * @throws MWException An error has occurred during the function call
    */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions fails here with a NullPointerException. When no source is set,
        // the default class-loader source is put on a new options object built from the caller's,
        // not on the one passed in.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, 
            MyfilterMCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,3,0}
        );
    }
    
    
    /**
    * @return An instance of the component, using the default options
    *
    * @throws MWException An error has occurred during the function call
    */
    public static MWMCR newInstance() throws MWException
    {
        // The default options already carry a source, so the branch above is skipped on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
