package dev.solvilia.coasters_extras.client;

import dev.solvilia.coasters_extras.net.StationPayload;

import java.util.List;

/**
 * The stations of the server's latest report, handed to update by the network; none before the
 * first.
 */
public final class StationStates {

    private static volatile List<StationPayload.Entry> active = List.of();

    private StationStates() {
    }

    public static List<StationPayload.Entry> active() {
        return active;
    }

    public static void update(StationPayload payload) {
        active = payload.entries();
    }
}
