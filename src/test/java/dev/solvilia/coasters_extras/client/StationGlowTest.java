/*
 * Checks StationGlow by what it leaves in the shared Outliner stub: each test puts a fresh
 * ClientLevel into the Minecraft singleton, reports stations through StationStates, runs the
 * client tick and reads the lines left behind. The outliner and the client are singletons shared
 * by every test, so clear must empty the lines and unpause before each one, and the tests
 * expecting nothing rely on that emptied map. Colours and positions are compared exactly, so any
 * change in the colour or position arithmetic shows up here.
 */
package dev.solvilia.coasters_extras.client;

import com.simibubi.create.content.trains.track.BezierConnection;

import dev.solvilia.coasters_extras.Example;
import dev.solvilia.coasters_extras.net.StationPayload;

import java.util.List;
import java.util.Map;

import net.createmod.catnip.data.Couple;
import net.createmod.catnip.outliner.Outliner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import org.junit.Before;
import org.junit.Test;
import standin.TrackAnchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StationGlowTest {

    private static final BlockPos A = new BlockPos(100, 64, 100);
    private static final BlockPos B = new BlockPos(112, 64, 100);

    @Before
    public void clear() {
        Outliner.getInstance().lines.clear();
        Minecraft.getInstance().paused = false;
    }

    @Test
    public void startGlowsWaitingAndHeldStations() {
        // Posts ten ticks from game time 0, so time ends at 10: the head sits at t 0.5 of the
        // curve from x 0.5 to 12.5, which is x 6.5, and y 64.5 plus a 0.34 lift gives 64.84.
        Example.main(new String[0]);
        Outliner.Line waiting = head(Example.WAITING_A);
        //75% of the dwell: hue 0.27, saturation 0.7625
        assertEquals(0x86FF3D, waiting.colour);
        //halfway through a 20-tick lap, lifted over the curve
        assertEquals("(6.5, 64.84, 0.5)", waiting.start.toString());

        Outliner.Line held = head(Example.HELD_A);
        assertEquals(0xFF4436, held.colour);
        //from a (z 20) towards b (z 36), although the curve is kept on b's side
        assertTrue(held.end.z > held.start.z);
    }

    @Test
    public void localCurveIsDrawnInWorldSpace() {
        //A to B, relative to A's lower corner
        BezierConnection local = new BezierConnection(new Couple<>(A, B),
                new Vec3(0.5, 0.5, 0.5), new Vec3(12.5, 0.5, 0.5));
        // At game time 0 the head is at the curve's start, (0.5, 0.5, 0.5); adding A's corner
        // (100, 64, 100) and the 0.34 lift gives the expected point.
        tick(new TrackAnchor(Map.of(B, local)), 1, 100);
        assertEquals("(100.5, 64.84, 100.5)", head(A).start.toString());
    }

    @Test
    public void stateZeroDrawsNothing() {
        assertTrue(tick(Example.anchor(A, B), 0, 100).isEmpty());
    }

    @Test
    public void pausedGameDrawsNothing() {
        Minecraft.getInstance().paused = true;
        assertTrue(tick(Example.anchor(A, B), 1, 100).isEmpty());
    }

    @Test
    public void blockEntityWithoutCurvesDrawsNothing() {
        assertTrue(tick(new BlockEntity(), 1, 100).isEmpty());
    }

    @Test
    public void noCurveBetweenTheEndsDrawsNothing() {
        // The anchor's only curve leads to the origin, not to B.
        assertTrue(tick(Example.anchor(A, new BlockPos(0, 0, 0)), 1, 100).isEmpty());
    }

    @Test
    public void zeroDwellDrawsAtTheStartColour() {
        // Dwell 0 with no ticks left must still yield a colour, here the one shown before any of
        // the countdown has passed.
        tick(Example.anchor(A, B), 1, 0);
        //hue 0.09, saturation 0.95
        assertEquals(0xFF900D, head(A).colour);
    }

    //one tick with a single station from A to B and the given block entity at A
    private static Map<Object, Outliner.Line> tick(BlockEntity atA, int state, int dwell) {
        // A new level on each call keeps other tests' block entities out; game time stays 0 and
        // ticksLeft is 0.
        ClientLevel level = new ClientLevel();
        level.blockEntities.put(A, atA);
        Minecraft.getInstance().level = level;
        StationStates.update(new StationPayload(List.of(new StationPayload.Entry(A, B, state, dwell, 0))));
        // Calls the handler directly, so these tests don't depend on bus registration.
        StationGlow.onClientTick(new ClientTickEvent.Post());
        return Outliner.getInstance().lines;
    }

    private static Outliner.Line head(BlockPos a) {
        // Slot keys join end a's packed position with an index; this reads the line at index 0.
        return Outliner.getInstance().lines.get("ce_st:" + a.asLong() + ":0");
    }
}
