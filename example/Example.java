import ly.img.android.pesdk.annotations.LegacyEvent;
import ly.img.android.pesdk.annotations.OnEvent;
import ly.img.android.pesdk.annotations.gl.GlProgramCreate;

/**
 * A caller's class, as its own annotation processor reads it.
 */
@GlProgramCreate(create = "GlProgramExample", fragmentShader = "example_fragment_shader.glsl")
public class Example {
    /** An event name in the old style. */
    @LegacyEvent(original = "IMAGE_LOADED")
    public static final String IMAGE_LOADED = "image.state.Loaded";

    /**
     * Usable here only because IMAGE_LOADED is a static final String with a literal value, a
     * compile-time constant.
     */
    @OnEvent({IMAGE_LOADED, "image.state.Resized"})
    public void onImageChanged() {
    }
}
