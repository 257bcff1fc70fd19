package ly.img.android.pesdk.annotations.gl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Class annotation to generate class stub for common gl program usage.
 */
@SuppressWarnings("unused")
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GlProgramCreate {
    // Name of the class to generate
    String create();

    // Vertex shader source file
    String vertexShader() default "blit_shader_default.glsl";

    // Fragment shader source file
    String fragmentShader();
}
