// Stand-in for Minecraft's integer vector type.
package net.minecraft.core;

public interface Vec3i {
}
