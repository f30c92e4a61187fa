/*
 * Tests a filter component run through its M function: its main prints the filtered signal, and
 * three calling forms each return y and b. It can be built from a folder or from options without a
 * source, and disposing stops its calls. Errors surface as MWException.
 */
package myfilter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class doFilterTest
{
    private static final double[] X = {3, 6, 9, 12};
    private static final double THIRD = 1.0 / 3;

    private static void assertYAndB(Object[] outputs)
    {
        // A three-tap average of X gives y = {3/3, (3+6)/3, (3+6+9)/3, (6+9+12)/3} = {1, 3, 6, 9},
        // with b holding the three taps of 1/3.
        assertArrayEquals(new double[][]{{1, 3, 6, 9}}, (double[][]) outputs[0]);
        assertArrayEquals(new double[][]{{THIRD, THIRD, THIRD}}, (double[][]) outputs[1]);
    }

    @Test
    public void mainPrintsTheFilteredSignal()
    {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            // The whole signal arrives as a single command-line string.
            doFilter.main(new String[]{"3 6 9 12"});
        } finally {
            // Restoring stdout in finally keeps later output out of the buffer even when main
            // throws.
            System.setOut(stdout);
        }
        // Collapsing runs of whitespace compares only the printed numbers and their order, not
        // their layout.
        assertEquals("1 3 6 9", out.toString().trim().replaceAll("\\s+", " "));
    }

    @Test
    public void eachFormOfTheCallReturnsYAndB() throws MWException
    {
        doFilter filter = new doFilter();
        assertYAndB(filter.myfilter(2, X));
        Object[] lhs = new Object[2];
        filter.myfilter(lhs, new Object[]{X});
        assertYAndB(lhs);
        // Arrays.asList gives a fixed-size list that still supports set, so the two slots can
        // receive outputs.
        List<Object> list = Arrays.asList(new Object[2]);
        filter.myfilter(list, List.of(X));
        assertYAndB(list.toArray());
        filter.dispose();
    }

    @Test
    public void componentFromAFolderRunsTheFileThere() throws Exception
    {
        Path folder = Files.createTempDirectory("myfilter");
        // The bundled M file is copied into a fresh folder so the component reads it from there.
        byte[] code = doFilter.class.getResourceAsStream("myfilter.m").readAllBytes();
        Files.write(folder.resolve("myfilter.m"), code);
        doFilter filter = new doFilter(folder.toString());
        assertYAndB(filter.myfilter(2, X));
        filter.dispose();
        // The folder's file must stay byte-for-byte the same after the component is built and
        // called.
        assertArrayEquals(code, Files.readAllBytes(folder.resolve("myfilter.m")));
    }

    @Test
    public void optionsWithoutASourceFallBackToTheBundledFile() throws Exception
    {
        Path folder = Files.createTempDirectory("myfilter");
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(folder.toString()), null);
        doFilter filter = new doFilter(options);
        assertYAndB(filter.myfilter(2, X));
        filter.dispose();
        // The caller's options object must keep its null source.
        assertNull(options.getCtfSource());
    }

    @Test
    public void disposedInstancesRunNothing() throws MWException
    {
        doFilter filter = new doFilter();
        filter.dispose();
        assertThrows(MWException.class, () -> filter.myfilter(2, X));
        List<doFilter> live = List.of(new doFilter(), new doFilter(), new doFilter());
        // disposeAllInstances must reach instances created before it, not just later ones.
        doFilter.disposeAllInstances();
        for (doFilter each : live) {
            assertThrows(MWException.class, () -> each.myfilter(2, X));
        }
    }

    @Test
    public void errorsComeBackAsMWException() throws Exception
    {
        doFilter filter = new doFilter();
        // Asking for three outputs exceeds what the function returns, and the error text must pass
        // through.
        MWException tooMany = assertThrows(MWException.class, () -> filter.myfilter(3, X));
        assertTrue(tooMany.getMessage(), tooMany.getMessage().contains("too many outputs"));
        filter.dispose();
        String empty = Files.createTempDirectory("myfilter").toString();
        // A new empty folder holds no myfilter.m, so construction fails.
        assertThrows(MWException.class, () -> new doFilter(empty));
    }
}
