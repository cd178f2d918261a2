// Stand-in for Fabric Loader's ModInitializer: the common entrypoint a mod hands the loader.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
