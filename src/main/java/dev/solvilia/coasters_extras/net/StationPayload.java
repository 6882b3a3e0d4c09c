package dev.solvilia.coasters_extras.net;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * The server's report of its stations: each one's ends, state (1 dwell counting down, 2 held),
 * dwell and ticks left.
 */
public record StationPayload(List<Entry> entries) {

    public record Entry(BlockPos a, BlockPos b, int state, int dwell, int ticksLeft) {
    }
}
