// Stand-in for Fabric Loader's @Environment: marks a class as belonging to one side only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
