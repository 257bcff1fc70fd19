package ly.img.android.pesdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Should be used to combine a event with a Method into a code generation process.
 */
@SuppressWarnings("unused")
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.METHOD)
public @interface OnEvent {
    /**
     * Should contain an array with all interfaces on which the method should be able to react.
     *
     * @return String array of class names of the Event interfaces
     */
    String[] value();

    /**
     * With this flag all event will be ignored that was implemented as revert container.
     *
     * @return True if revert after build should be ignored
     */
    boolean ignoreReverts() default false;

    /**
     * The flag indicate to also call the method if you add the class into the event-flow the first time.
     * Do only disable this if you are really sure what you are doing :)
     *
     * @return True if the method should be called at initialisation time of the class.
     */
    boolean doInitCall() default true;

    /**
     * Set as long the Event dispatch method is allowed to be delayed on reading events.
     * By default there is no Delay.
     * The system does try to call it just in time.
     * That could end up in more than one call in a second depending on the amount of events.
     * <p>
     * With this call it is possible to set time awareness if you do not want to check the time this
     * method was called last time in that method.
     *
     * @return A number of milliseconds for minimum time elapsed on the last dispatch to the next.
     */
    int triggerDelay() default 0;
}
