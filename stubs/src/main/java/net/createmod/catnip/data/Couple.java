// Stand-in for Catnip's pair.
package net.createmod.catnip.data;

public record Couple<T>(T first, T second) {

    public T getFirst() {
        return first;
    }
}
