package dev.solvilia.coasters_extras.client;

import com.simibubi.create.content.trains.track.BezierConnection;

import dev.solvilia.coasters_extras.net.StationPayload;

import java.awt.Color;
import java.util.Map;

import net.createmod.catnip.outliner.Outliner;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Moves a soft light pulse along a segment's curve for stations in state 1 or 2. In state 1 the
 * pulse quickens and shifts from orange towards green as the dwell counts down; in state 2 it
 * keeps a steady red-orange colour. Built on Create's Outliner (line effect) - presentational
 * client-only; a failure in any step drops that segment rather than escaping the post-tick hook.
 */
@EventBusSubscriber(modid = "coasters_extras", value = Dist.CLIENT)
public final class StationGlow {

    private static final int PERIOD_SLOW = 42;  //ticks per lap at the start of the dwell
    private static final int PERIOD_FAST = 13;  //ticks per lap at the end of the dwell
    private static final int DASHES = 9;
    private static final double GAP = 0.07;
    private static final double DASH = 0.048;
    private static final double LIFT = 0.34;
    private static final int HELD_RGB = 0xFF4436;  //steady red-orange for the held state
    private static final int FULL_BRIGHT = 0xF000F0;

    private StationGlow() {
    }

    @SubscribeEvent
    static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        ClientLevel level = mc.level;
        if (level == null || mc.isPaused()) {
            return;
        }
        for (StationPayload.Entry e : StationStates.active()) {
            if (e.state() != 1 && e.state() != 2) {
                continue;
            }
            try {
                draw(level, e);
            } catch (Throwable ignored) {
                //never let a single malformed segment take down the client tick hook
            }
        }
    }

    private static void draw(Level level, StationPayload.Entry e) {
        BezierConnection bc = curveBetween(level, e.a(), e.b());
        if (bc == null) {
            return;
        }

        Vec3 near = Vec3.atCenterOf(e.a());
        Vec3 far = Vec3.atCenterOf(e.b());
        Vec3 probe = bc.getPosition(0);
        if (probe == null) {
            return;
        }
        //curve positions can be world- or local-framed depending on the connection; probe one end and
        //if it is nowhere near the station, translate the curve into world space
        Vec3 base = Vec3.ZERO;
        // Curve points that lie more than 8 blocks (64 squared) from both station ends are taken
        // as local and shifted by the first block entity's corner.
        if (probe.distanceToSqr(near) > 64 && probe.distanceToSqr(far) > 64) {
            base = Vec3.atLowerCornerOf(bc.bePositions.getFirst());
        }
        // Flips sampling so the pulse always travels from a towards b, whichever end stores the
        // curve.
        boolean flip = probe.add(base).distanceToSqr(near) > probe.add(base).distanceToSqr(far);

        //state drives both pace and colour: state 1 speeds up and changes hue with dwell progress;
        //state 2 keeps the slow pace and a fixed colour
        boolean held = e.state() == 2;
        // A dwell of zero or less would divide by zero, so progress stays at 0; it is clamped to
        // 0..1.
        double progress = (held || e.dwell() <= 0) ? 0
                : Math.max(0, Math.min(1, 1.0 - (double) e.ticksLeft() / e.dwell()));
        // With dwell 100 and 25 ticks left, progress is 0.75 and the period is round(42 - 29 *
        // 0.75) = 20 ticks.
        int period = (int) Math.round(PERIOD_SLOW + (PERIOD_FAST - PERIOD_SLOW) * progress);
        // Phase runs over 0..1 once per period; the head dash sits at the phase.
        double phase = (double) (level.getGameTime() % period) / period;

        for (int k = 0; k < DASHES; k++) {
            // Each trailing dash sits GAP behind the one before it, so early in a lap the dashes
            // that would fall before the curve start are skipped.
            double t0 = phase - k * GAP;
            if (t0 < 0 || t0 >= 1) {
                continue;
            }
            double t1 = Math.min(1, t0 + DASH);
            Vec3 start = sample(bc, base, flip ? 1 - t0 : t0);
            Vec3 finish = sample(bc, base, flip ? 1 - t1 : t1);
            if (start == null || finish == null) {
                continue;
            }
            // Fade runs from 1 for the head down to 1/9 for the last dash.
            double fade = 1 - (double) k / DASHES;
            int rgb = held
                    ? dim(HELD_RGB, 0.35 + 0.65 * fade)
                    : dim(colourAt(progress), 0.30 + 0.70 * fade);
            // The key is fixed per station end and dash index, so each tick replaces the same line
            // instead of adding new ones.
            Outliner.getInstance().showLine("ce_st:" + e.a().asLong() + ":" + k, start, finish)
                    .colored(rgb)
                    .lineWidth((float) (k == 0 ? 0.11 : 0.05 + 0.05 * fade))
                    .disableLineNormals()
                    .lightmap(FULL_BRIGHT);
        }
    }

    private static Vec3 sample(BezierConnection bc, Vec3 base, double t) {
        Vec3 p = bc.getPosition(Math.max(0, Math.min(1, t)));
        if (p == null) {
            return null;
        }
        Vec3 out = p.add(base).add(0, LIFT, 0);
        //reject non-finite positions before they reach the outliner
        return (Double.isFinite(out.x) && Double.isFinite(out.y) && Double.isFinite(out.z)) ? out : null;
    }

    //orange -> green as the dwell counts down
    private static int colourAt(double progress) {
        // Hue runs from 0.09 to 0.33 and saturation from 0.95 to 0.70 as progress goes from 0 to
        // 1.
        float hue = (float) (0.09 + 0.24 * progress);
        float sat = (float) (0.95 - 0.25 * progress);
        // HSBtoRGB sets an opaque alpha byte, and the mask removes it.
        return Color.HSBtoRGB(hue, sat, 1f) & 0xFFFFFF;
    }

    private static int dim(int rgb, double f) {
        // Factors up to 1 keep each channel within 0..255; larger factors would spill into the
        // next channel.
        int r = (int) (((rgb >> 16) & 0xFF) * f);
        int g = (int) (((rgb >> 8) & 0xFF) * f);
        int b = (int) ((rgb & 0xFF) * f);
        return (r << 16) | (g << 8) | b;
    }

    //the curve may be recorded on either end's block entity - try both
    private static BezierConnection curveBetween(Level level, BlockPos a, BlockPos b) {
        BezierConnection bc = curveFrom(level, a, b);
        return bc != null ? bc : curveFrom(level, b, a);
    }

    private static BezierConnection curveFrom(Level level, BlockPos from, BlockPos to) {
        try {
            BlockEntity be = level.getBlockEntity(from);
            if (be == null) {
                return null;
            }
            // The method is looked up by name at runtime, and any lookup or call failure counts as
            // no curve.
            Object view = be.getClass().getMethod("getAnchorPeerCurvesView").invoke(be);
            if (!(view instanceof Map<?, ?> map)) {
                return null;
            }
            Object bc = map.get(to);
            return (bc instanceof BezierConnection c) ? c : null;
        } catch (Throwable ignored) {
            return null;
        }
    }
}
