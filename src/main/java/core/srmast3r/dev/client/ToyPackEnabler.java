package core.srmast3r.dev.client;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3283;
import net.minecraft.class_3288;

public class ToyPackEnabler {

    private static final String TOY_PACK_URL = "https://download.mc-packs.net/pack/b0590035fbfa2d6ba8d7dcfed7cb738dc4e8a6d2.zip";
    private static final String TOY_PACK_NAME = "toy-pack.zip";

    /**
     * Downloads the pack once into the resourcepacks folder, enables only it and built-in packs,
     * and then reloads. An IOException prints its trace and shows a chat error instead.
     */
    public static void downloadAndApplyToyPack() {
        class_310 client = class_310.method_1551();
        Path resourcePacksDir = client.field_1697.toPath().resolve("resourcepacks");
        Path zipPath = resourcePacksDir.resolve(TOY_PACK_NAME);

        try {
            if (!Files.exists(resourcePacksDir)) {
                Files.createDirectories(resourcePacksDir);
            }

            // An existing file is reused as is, so the download only happens when the zip is
            // absent. It runs off the client thread into a ".part" file that is moved into place
            // once complete, and then this method runs again on the client thread to enable it.
            if (!Files.exists(zipPath)) {
                CompletableFuture.runAsync(() -> {
                    Path partPath = resourcePacksDir.resolve(TOY_PACK_NAME + ".part");
                    try (InputStream in = new URL(TOY_PACK_URL).openStream()) {
                        Files.copy(in, partPath, StandardCopyOption.REPLACE_EXISTING);
                        Files.move(partPath, zipPath, StandardCopyOption.REPLACE_EXISTING);
                        System.out.println("[ToyPackEnabler] ✅ Pack descargado: " + zipPath.toAbsolutePath());
                        client.execute(ToyPackEnabler::downloadAndApplyToyPack);
                    } catch (IOException e) {
                        e.printStackTrace();
                        client.execute(() -> client.field_1705.method_1758(class_2561.method_43470("§cError al descargar el pack"), false));
                    }
                });
                return;
            }

            class_3283 manager = client.method_1520();
            manager.method_14445();

            // A pack in the resourcepacks folder has the id "file/" plus its file name, e.g.
            // "file/toy-pack.zip".
            String packName = "file/" + TOY_PACK_NAME;
            List<String> enabled = new ArrayList<>();

            // Keep only the toy pack and the built-in packs enabled
            for (class_3288 profile : manager.method_14441()) {
                // The match ignores case, so "Toy-Pack" also counts.
                if (profile.method_14463().equalsIgnoreCase(packName) || isBuiltInPack(profile)) {
                    enabled.add(profile.method_14463());
                }
            }

            // The enabled list is replaced wholesale, so any other pack the user had enabled is
            // dropped.
            manager.method_14447(enabled);

            // The confirmation appears only after the reload completes.
            client.method_1521().thenRun(() -> {
                client.field_1705.method_1758(class_2561.method_43470("§dPack de Juguete activado."), false);
                System.out.println("[ToyPackEnabler] 🎉 Pack activado correctamente.");
            });

        } catch (IOException e) {
            e.printStackTrace();
            client.field_1705.method_1758(class_2561.method_43470("§cError al descargar el pack"), false);
        }
    }

    /**
     * A profile counts as built-in when the lower-cased text of its method_29483 contains
     * "builtin" or "vanilla" anywhere.
     */
    private static boolean isBuiltInPack(class_3288 profile) {
        String sourceName = profile.method_29483().toString().toLowerCase();
        return sourceName.contains("builtin") || sourceName.contains("vanilla");
    }
}
