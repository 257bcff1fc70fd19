/*
 * Compiles small caller sources in memory with the system compiler and records what an annotation
 * processor sees of the annotations found on target/classes. compile adds imports of both
 * annotation packages to the source, installs a Recorder and returns whether compilation
 * succeeded. seen asserts that success and returns the recorded lines. The tests compare those
 * lines, which include default values, and check that misplaced annotations or missing required
 * elements fail compilation.
 */
package ly.img.android.pesdk.annotations;

import static org.junit.Assert.*;

import java.net.URI;
import java.util.*;
import javax.annotation.processing.*;
import javax.lang.model.element.*;
import javax.tools.*;
import org.junit.Test;

/**
 * Compiles callers' sources and checks the annotations as a caller's processor sees them.
 */
public class AnnotationsTest {
    /**
     * Records each annotated element with its annotation and all its values, defaults included.
     */
    @SupportedAnnotationTypes("*")
    public static class Recorder extends AbstractProcessor {
        /**
         * Filled across rounds; a new Recorder per compile keeps results from different sources
         * apart.
         */
        final List<String> seen = new ArrayList<>();

        @Override
        public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
            for (TypeElement annotation : annotations) {
                for (Element element : round.getElementsAnnotatedWith(annotation)) {
                    for (AnnotationMirror mirror : element.getAnnotationMirrors()) {
                        // An element can carry several annotations, so only the mirror of the
                        // current annotation type is recorded, as "name @Annotation{values}".
                        if (mirror.getAnnotationType().asElement().equals(annotation)) seen.add(element.getSimpleName() + " @" + annotation.getSimpleName()
                                + processingEnv.getElementUtils().getElementValuesWithDefaults(mirror));
                    }
                }
            }
            // Returning false leaves the annotations unclaimed for any other processor.
            return false;
        }
    }

    /** @return True if the compiler accepts the caller's source. */
    private static boolean compile(Recorder recorder, String source) {
        JavaFileObject file = new SimpleJavaFileObject(URI.create("string:///C.java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                // The imports let test sources use the annotations' simple names.
                return "import ly.img.android.pesdk.annotations.*; import ly.img.android.pesdk.annotations.gl.*; " + source;
            }
        };
        // Diagnostics are discarded, so a refused source reports only a false result, and
        // -proc:only runs processors without generating classes.
        JavaCompiler.CompilationTask task = ToolProvider.getSystemJavaCompiler().getTask(null, null, diagnostic -> { },
                Arrays.asList("-proc:only", "-cp", "target/classes"), null, Collections.singletonList(file));
        task.setProcessors(Collections.singletonList(recorder));
        return task.call();
    }

    private static List<String> seen(String source) {
        Recorder recorder = new Recorder();
        assertTrue(compile(recorder, source));
        return recorder.seen;
    }

    @Test
    public void onEvent() {
        // ignoreReverts and doInitCall are not written in the source, so their expected values
        // come from the defaults.
        assertEquals(Arrays.asList("m @OnEvent{value()={\"a\", \"b\"}, triggerDelay()=5, ignoreReverts()=false, doInitCall()=true}"),
                seen("class C { @OnEvent(value = {\"a\", \"b\"}, triggerDelay = 5) void m() { } }"));
    }

    @Test
    public void legacyEvent() {
        // B omits original, so its recorded value is the default.
        assertEquals(Arrays.asList("A @LegacyEvent{original()=\"OLD\"}", "B @LegacyEvent{original()=\"\"}"),
                seen("class C { @LegacyEvent(original = \"OLD\") String A; @LegacyEvent String B; }"));
    }

    @Test
    public void glProgramCreate() {
        // vertexShader is omitted and the default fills it.
        assertEquals(Arrays.asList("C @GlProgramCreate{create()=\"G\", fragmentShader()=\"f\", vertexShader()=\"blit_shader_default.glsl\"}"),
                seen("@GlProgramCreate(create = \"G\", fragmentShader = \"f\") class C { }"));
    }

    @Test
    public void wrongTargetsAndMissingElementsAreRefused() {
        // Each source puts an annotation on the wrong kind of element or leaves out a required
        // element.
        for (String source : new String[] {
                "@OnEvent(\"a\") class C { }",
                "class C { @LegacyEvent void m() { } }",
                "class C { @GlProgramCreate(create = \"G\", fragmentShader = \"f\") String f; }",
                "class C { @OnEvent(ignoreReverts = true) void m() { } }",
                "@GlProgramCreate(fragmentShader = \"f\") class C { }",
                "@GlProgramCreate(create = \"G\") class C { }"}) {
            // The source is the message, naming any case that was wrongly accepted.
            assertFalse(source, compile(new Recorder(), source));
        }
    }
}
