package ir.wellerio.android.core.logger;

/**
 * Logging facade; its methods do nothing in this build.
 */
public class L {

    /**
     * Callers still build their message strings, even though nothing is written.
     */
    public static void d(Class<?> clazz, String message) {
    }

    public static void i(Class<?> clazz, String message) {
    }

    public static void w(Class<?> clazz, String message, Throwable tr) {
    }

    public static void w(Class<?> clazz, String message) {
    }

    public static void e(Class<?> clazz, String message, Throwable tr) {
    }
}
