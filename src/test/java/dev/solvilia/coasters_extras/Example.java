package dev.solvilia.coasters_extras;

import com.simibubi.create.content.trains.track.BezierConnection;

import dev.solvilia.coasters_extras.client.StationGlow;
import dev.solvilia.coasters_extras.client.StationStates;
import dev.solvilia.coasters_extras.net.StationPayload;

import java.util.List;
import java.util.Map;

import net.createmod.catnip.data.Couple;
import net.createmod.catnip.outliner.Outliner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import standin.TrackAnchor;

/**
 * Does the game's part: registers StationGlow on a real bus, reports two stations, posts ten
 * client ticks and prints the lines the outliner kept.
 */
public final class Example {

    public static final BlockPos WAITING_A = new BlockPos(0, 64, 0);
    public static final BlockPos WAITING_B = new BlockPos(12, 64, 0);
    public static final BlockPos HELD_A = new BlockPos(0, 64, 20);
    public static final BlockPos HELD_B = new BlockPos(0, 64, 36);

    private Example() {
    }

    public static void main(String[] args) {
        IEventBus bus = BusBuilder.builder().build();
        bus.register(StationGlow.class);

        ClientLevel level = new ClientLevel();
        level.blockEntities.put(WAITING_A, anchor(WAITING_A, WAITING_B));
        //the held station's curve is kept on its far end
        level.blockEntities.put(HELD_B, anchor(HELD_B, HELD_A));
        Minecraft.getInstance().level = level;
        StationStates.update(new StationPayload(List.of(
                new StationPayload.Entry(WAITING_A, WAITING_B, 1, 100, 25),
                new StationPayload.Entry(HELD_A, HELD_B, 2, 0, 0))));

        for (int tick = 0; tick < 10; tick++) {
            level.gameTime++;
            bus.post(new ClientTickEvent.Post());
        }
        Outliner.getInstance().lines.forEach((slot, line) ->
                System.out.printf("%s, %s -> %s, #%06X%n", slot, line.start, line.end, line.colour));
    }

    //a track block entity at one end, holding the curve that runs centre to centre to the other
    public static TrackAnchor anchor(BlockPos from, BlockPos to) {
        return new TrackAnchor(Map.of(to, new BezierConnection(new Couple<>(from, to),
                Vec3.atCenterOf(from), Vec3.atCenterOf(to))));
    }
}
