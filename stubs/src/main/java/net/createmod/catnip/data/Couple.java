// Stand-in for Catnip's pair of two values of one type.
package net.createmod.catnip.data;

public class Couple<T> {

    private final T first;
    private final T second;

    public Couple(T first, T second) {
        this.first = first;
        this.second = second;
    }

    public T getFirst() {
        return first;
    }
}
