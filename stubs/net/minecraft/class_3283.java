// Stand-in for Minecraft's ResourcePackManager (class_3283): the built-in packs, the packs found in the resourcepacks
// folder (id file/<file name>), an unmodifiable enabled list set by setEnabledProfiles.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_3283 {
    private final File folder;
    private final Map<String, class_3288> profiles = new LinkedHashMap<>();
    private List<class_3288> enabled;

    public class_3283(File folder) {
        this.folder = folder;
        profiles.put("vanilla", new class_3288("vanilla", class_5352.field_25348));
        profiles.put("fabric", new class_3288("fabric", class_5352.field_25348));
        enabled = List.copyOf(profiles.values());
    }

    public void method_14445() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory() || file.getName().endsWith(".zip")) {
                    // Only adds entries, so a pack whose file is gone stays listed; the game's
                    // scan rebuilds the list and drops it.
                    profiles.putIfAbsent("file/" + file.getName(), new class_3288("file/" + file.getName(), class_5352.field_25347));
                }
            }
        }
    }

    public Collection<class_3288> method_14441() {
        return Collections.unmodifiableCollection(profiles.values());
    }

    public Collection<class_3288> method_14444() {
        return enabled;
    }

    public void method_14447(Collection<String> ids) {
        List<class_3288> list = new ArrayList<>();
        for (String id : ids) {
            if (profiles.containsKey(id)) {
                list.add(profiles.get(id));
            }
        }
        enabled = Collections.unmodifiableList(list);
    }
}
