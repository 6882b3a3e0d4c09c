package dev.solvilia.coasters_extras.net;

import java.util.List;

import net.minecraft.core.BlockPos;

/**
 * The server's report of its stations. Each entry is one station's segment from end a to end b,
 * its state (1 dwell counting down, 2 held) and, for the dwell, its length and the ticks left.
 */
public record StationPayload(List<Entry> entries) {

    public record Entry(BlockPos a, BlockPos b, int state, int dwell, int ticksLeft) {
    }
}
