// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
    // The game directory is the working directory, as in a real client.
    static FabricLoader getInstance() {
        return () -> Path.of("config").toAbsolutePath();
    }

    Path getConfigDir();
}
