// Stand-in: see README.
package net.minecraft.resources;

public class ResourceKey<T> {
}
