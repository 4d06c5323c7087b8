// Stand-in for Minecraft's Holder.
package net.minecraft.core;

public interface Holder<T> {
    default boolean is(Holder<T> other) {
        return this == other;
    }
}
