// Stands in for Fabric Loader's Knot class loader: loads game and mod classes child-first and applies mixins to them.
package host.boot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Loads classes with the listed prefixes itself from the bytes of the parent's class files, and
 * starts Mixin on the first such load. Other classes go to the parent, and Mixin-generated classes
 * are made only when the parent lacks them. Unlike Knot, it has no class path of its own and
 * applies only Mixin, without Fabric's access widening or stripping of members marked for the
 * other side.
 */
public class HostClassLoader extends ClassLoader {
    private static final String[] CHILD_FIRST = {
        "net.minecraft.", "net.fabricmc.fabric.", "net.fabricmc.api.", "net.fabricmc.loader.",
        "com.mojang.", "core.srmast3r.", "host."
    };
    private static boolean mixinStarted;

    private final ClassLoader parent;

    public HostClassLoader(ClassLoader parent) {
        super(parent);
        this.parent = parent;
    }

    static boolean isChildFirst(String name) {
        if (name.startsWith("host.boot.")) return false;
        for (String prefix : CHILD_FIRST) {
            if (name.startsWith(prefix)) return true;
        }
        return false;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                if (isChildFirst(name)) {
                    c = findClass(name);
                } else {
                    try {
                        c = parent.loadClass(name);
                    } catch (ClassNotFoundException e) {
                        c = defineGenerated(name, e); // classes Mixin makes up, e.g. synthetic Args subclasses
                    }
                }
            }
            if (resolve) resolveClass(c);
            return c;
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = readClass(name);
        IMixinTransformer transformer = transformer();
        if (transformer != null) bytes = transformer.transformClassBytes(name, name, bytes); // null bytes: generate
        if (bytes == null) throw new ClassNotFoundException(name);
        return defineClass(name, bytes, 0, bytes.length);
    }

    private Class<?> defineGenerated(String name, ClassNotFoundException notFound) throws ClassNotFoundException {
        IMixinTransformer transformer = mixinStarted ? HostMixinService.transformer : null;
        byte[] bytes = transformer == null ? null : transformer.transformClassBytes(name, name, null);
        if (bytes == null) throw notFound;
        return defineClass(name, bytes, 0, bytes.length);
    }

    /** The unchanged class file, read through the parent loader (works with manifest-only class path jars). */
    byte[] readClass(String name) throws ClassNotFoundException {
        try (InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private IMixinTransformer transformer() {
        startMixin(this);
        return HostMixinService.transformer; // null while Mixin itself is starting
    }

    private static synchronized void startMixin(HostClassLoader loader) {
        if (mixinStarted) return;
        mixinStarted = true;
        HostMixinService.loader = loader;
        if (System.getProperty("mixin.service") == null) {
            System.setProperty("mixin.service", HostMixinService.class.getName());
        }
        try {
            MixinBootstrap.init();
            for (String config : mixinConfigs(loader)) Mixins.addConfiguration(config);
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("Mixin start failed", e);
        }
    }

    /** Mixin config names from every fabric.mod.json on the class path, filtered by environment. */
    private static Set<String> mixinConfigs(ClassLoader loader) throws IOException {
        String side = HostMixinService.side().toLowerCase();
        Set<String> configs = new LinkedHashSet<>();
        Enumeration<URL> mods = loader.getResources("fabric.mod.json");
        while (mods.hasMoreElements()) {
            try (InputStream in = mods.nextElement().openStream()) {
                JsonObject mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                if (!mod.has("mixins")) continue;
                for (JsonElement entry : mod.getAsJsonArray("mixins")) {
                    if (entry.isJsonPrimitive()) {
                        configs.add(entry.getAsString());
                        continue;
                    }
                    JsonObject obj = entry.getAsJsonObject();
                    String env = obj.has("environment") ? obj.get("environment").getAsString() : "*";
                    if (env.equals("*") || env.equals(side)) configs.add(obj.get("config").getAsString());
                }
            }
        }
        return configs;
    }
}
