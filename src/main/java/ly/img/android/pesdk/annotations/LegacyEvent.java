package ly.img.android.pesdk.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An Event that not matches the event name style.
 * All events should have separated namespaces like controller.category.EventName.
 */
@SuppressWarnings("unused")
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface LegacyEvent {
    /**
     * Should be the original name of the event,
     * if the event not work as the system want.
     *
     * @return Original event name otherwise the event will fixed automatically.
     */
    String original() default "";
}
