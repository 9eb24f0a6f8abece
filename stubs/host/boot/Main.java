// Stands in for Fabric Loader's launch entry point (Knot's main): starts the game through the mixin-applying loader.
package host.boot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reuses the system loader when it already is a HostClassLoader; otherwise wraps this class's
 * loader.
 */
public class Main {
    public static void main(String[] args) throws Throwable {
        for (String arg : args) {
            if (arg.equals("--server")) System.setProperty("host.side", "SERVER");
        }
        System.setProperty("io.netty.noUnsafe", "true");
        ClassLoader system = ClassLoader.getSystemClassLoader();
        ClassLoader loader = system instanceof HostClassLoader ? system : new HostClassLoader(Main.class.getClassLoader());
        Thread.currentThread().setContextClassLoader(loader);
        Method main = Class.forName("host.Launcher", true, loader).getMethod("main", String[].class);
        try {
            main.invoke(null, (Object) args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
